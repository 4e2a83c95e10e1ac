/*
 * Wraps InMobi banner and native ads behind the PrineRelBannerInterface callbacks. Each load
 * method parses the response item's AdSpaceId as the InMobi placement id, builds the SDK object,
 * registers a listener and starts the request. The listener stores the loaded object in mAd and
 * reports through onAmrReady, onAmrFail and onAmrClick. The view and lifecycle methods cast mAd
 * back to InMobiBanner or InMobiNative, so they depend on a prior successful load of the matching
 * kind. For native ads the ad content is read as JSON and copied into a layout described by a
 * PrineRelViewBinder.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiNative;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class PrineRelInmobiBannerAdapter extends PrineRelBannerInterface {

    public PrineRelInmobiBannerAdapter(PrineRelBannerResponseItem responseItem) {
        super(responseItem);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        long placementId;
        try {
            // AdSpaceId must be a decimal long, e.g. "1234567" gives 1234567L. A null, empty or
            // non-numeric value throws NumberFormatException, which is reported as a failure and
            // returns false before the activity is touched.
            placementId = Long.parseLong(mBannerResponseItem.AdSpaceId);
        } catch (Exception e) {
            onAmrFail();
            return false;
        }
        // The default slot is 320x50 dip. The ZoneSize check below swaps in 300x250 dip params for
        // the MPU zone.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50));
        // 250 is the MPU zone size
        if (mBannerResponseItem.ZoneSize == 250) {
            layoutParams = new RelativeLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250));
        }

        // The banner is wrapped in a new RelativeLayout and attached to the activity window's
        // decor view before loading, so the ad view sits in the window hierarchy during the
        // request.
        final InMobiBanner ad = new InMobiBanner(activity.get(), placementId);
        final RelativeLayout container = new RelativeLayout(activity.get());
        container.addView(ad, layoutParams);
        ((ViewGroup) activity.get().getWindow().getDecorView()).addView(container);
        ad.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                // On success the container is hidden but stays attached to the decor view. mAd is
                // set before onAmrReady, so getBannerAdView can return it from the ready callback
                // onward.
                container.setVisibility(View.GONE);
                mAd = ad;
                onAmrReady();

            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                onAmrFail();
            }

            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                onAmrClick();
            }

            @Override
            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }
        });
        // With auto refresh off, each load call yields at most one banner. Hardware acceleration
        // is turned off for this view before the request starts.
        ad.setEnableAutoRefresh(false);
        ad.disableHardwareAcceleration();
        ad.load();
        // true only means the request was started; the outcome arrives later through the listener.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        long placementId;
        try {
            placementId = Long.parseLong(mBannerResponseItem.AdSpaceId);
        } catch (Exception e) {
            onAmrFail();
            return false;
        }
        // mAd is assigned only in the success callback, so resumeNative, pauseNative,
        // destroyNative and getNativeAdView need a native load to have succeeded first.
        InMobiNative ad = new InMobiNative(activity.get(), placementId, new InMobiNative.NativeAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                mAd = inMobiNative;
                onAmrReady();
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                onAmrFail();
            }

            @Override
            public void onAdDisplayed(InMobiNative inMobiNative) {
                onAmrClick();
            }

            @Override
            public void onAdDismissed(InMobiNative inMobiNative) {

            }

            @Override
            public void onUserLeftApplication(InMobiNative inMobiNative) {

            }
        });
        ad.load();
        return true;
    }

    @Override
    protected void destroyNative() {
        ((InMobiNative) mAd).pause();
    }

    @Override
    protected void resumeNative() {
        ((InMobiNative) mAd).resume();
    }

    @Override
    protected void pauseNative() {
        ((InMobiNative) mAd).pause();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Returns the InMobiBanner stored by the load callback. The View cast throws
        // ClassCastException if mAd holds an InMobiNative instead.
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder prineRelViewBinder, final WeakReference<Activity> activity) {
        // The layout is inflated with a null root, so the layout params of its root element are
        // not applied until it is added to a parent.
        final View view = inflater.inflate(prineRelViewBinder.layoutId, null);
        try {
            // getAdContent is read as a JSON string with icon.url, title, cta and landingURL, plus
            // optional screenshots.url and description. A missing required key throws
            // JSONException, which is caught below and leaves the view partly filled.
            final JSONObject data = new JSONObject((String) ((InMobiNative) mAd).getAdContent());
            PrinerelImageLoader.getInstance().loadAdIcon(data.getJSONObject("icon").getString("url"), prineRelViewBinder.rounded, view.findViewById(prineRelViewBinder.iconImageId));
            // The cover is optional: without a screenshots object, both the back and main image
            // views are left untouched.
            if (data.optJSONObject("screenshots") != null) {
                PrinerelImageLoader.getInstance().loadAdCover(data.optJSONObject("screenshots").getString("url"), prineRelViewBinder.rounded, view.findViewById(prineRelViewBinder.backImageId), view.findViewById(prineRelViewBinder.mainImageId));
            }
            // The description view is optional in the binder layout. The title and call-to-action
            // views are not, and a missing one throws NullPointerException, which is caught below.
            if (view.findViewById(prineRelViewBinder.textId) != null) {
                ((TextView) view.findViewById(prineRelViewBinder.textId)).setText(data.getString("description"));
            }
            ((TextView) view.findViewById(prineRelViewBinder.titleId)).setText(data.getString("title"));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // landingURL is read at click time, not bind time. The intent opens it in
                        // a new task through the activity's base context. Any failure, such as a
                        // cleared activity reference or no matching handler, is only printed.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("landingURL")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.get().getBaseContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            Button button = view.findViewById(prineRelViewBinder.callToActionId);
            button.setText(data.getString("cta"));
            button.setOnClickListener(clickListener);
            // The same listener serves the button and the whole view, so a tap anywhere opens the
            // landing URL.
            view.setOnClickListener(clickListener);
            // The view is registered with the InMobiNative object only after all fields are
            // filled.
            InMobiNative.bind(view, (InMobiNative) mAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is returned even when filling failed, so callers can receive a partly populated
        // layout.
        return view;
    }


}
