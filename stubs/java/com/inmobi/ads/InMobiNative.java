// Stand-in for the InMobi SDK (ad service, not rebuilt): only what this project calls.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiNative {

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative inMobiNative);

        void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus);

        void onAdDisplayed(InMobiNative inMobiNative);

        void onAdDismissed(InMobiNative inMobiNative);

        void onUserLeftApplication(InMobiNative inMobiNative);
    }

    // Base of the image URLs in getAdContent(); null means no images.
    public static String imageServer;

    public final Context context;
    public final long placementId;
    public final NativeAdListener listener;
    public boolean paused;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // As in InMobiBanner, there is no request here: placement id 0 fails with "No
                // fill" and any other id succeeds.
                if (placementId == 0) {
                    listener.onAdLoadFailed(InMobiNative.this, new InMobiAdRequestStatus("No fill"));
                } else {
                    listener.onAdLoadSucceeded(InMobiNative.this);
                }
            }
        });
    }

    /**
     * The ad's content as a JSON string: title, description, cta, landingURL, icon.url and (only
     * when imageServer is set) screenshots.url.
     */
    public Object getAdContent() {
        try {
            // Builds fixed content from the placement id, where the InMobi SDK returns the content
            // its ad server sent.
            JSONObject content = new JSONObject();
            content.put("title", "InMobi ad " + placementId);
            content.put("description", "InMobi text " + placementId);
            content.put("cta", "Install");
            content.put("landingURL", "https://inmobi.example/" + placementId);
            content.put("icon", new JSONObject().put("url", imageServer != null ? imageServer + "/icon.png" : ""));
            if (imageServer != null) {
                content.put("screenshots", new JSONObject().put("url", imageServer + "/cover.png"));
            }
            return content.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static void bind(View view, final InMobiNative nativeAd) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeAd.listener != null) {
                    nativeAd.listener.onAdDisplayed(nativeAd);
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
