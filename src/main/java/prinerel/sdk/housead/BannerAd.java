/*
 * Shows one house ad as an image view. setAd starts loading the ad's "Image" URL into the view and
 * wires a tap to report to the caller's listener and then open "Link".
 */
package prinerel.sdk.housead;

import prinerel.sdk.base.PrinerelImageLoader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;

/**
 * A house ad shown as its image; a tap reports the click and opens the ad's link.
 */
public class BannerAd extends ImageView {

    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A second call replaces the earlier tap handler, because a view keeps one click listener. A
     * key that is absent reads as an empty string through optString.
     */
    public void setAd(final JSONObject ad, final View.OnClickListener listener) {
        PrinerelImageLoader.getInstance().loadAdIcon(ad.optString("Image"), false, this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the link is started, so it is still counted if
                // starting the activity throws.
                listener.onClick(v);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.optString("Link")));
                // NEW_TASK lets startActivity succeed when the view's context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }
}
