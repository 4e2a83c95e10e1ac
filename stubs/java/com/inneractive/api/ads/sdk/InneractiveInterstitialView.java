// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InneractiveInterstitialView {

    public interface InneractiveInterstitialAdListener {
        void inneractiveAdWillOpenExternalApp(InneractiveAdView view);

        void inneractiveInterstitialFailed(InneractiveInterstitialView view, InneractiveErrorCode error);

        void inneractiveInterstitialClicked(InneractiveInterstitialView view);

        void inneractiveInterstitialDismissed(InneractiveInterstitialView view);

        void inneractiveInterstitialLoaded(InneractiveInterstitialView ad);

        void inneractiveInterstitialShown(InneractiveInterstitialView view);

        void inneractiveInternalBrowserDismissed(InneractiveAdView view);

        void inneractiveInterstitialVideoCompleted(InneractiveInterstitialView view);
    }

    public final Context context;
    public final String spotId;
    public String keywords;
    public InneractiveUserConfig userConfig;
    public InneractiveFullscreenVideoConfig videoConfig;
    public InneractiveInterstitialAdListener listener;
    public boolean destroyed;

    public InneractiveInterstitialView(Context context, String spotId) {
        this.context = context;
        this.spotId = spotId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setUserParams(InneractiveUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setVideoConfig(InneractiveFullscreenVideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public void setInterstitialAdListener(InneractiveInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Same rule as InneractiveAdView.loadAd: no request, "0" fails with NO_FILL and
                // any other spot id loads.
                if ("0".equals(spotId)) {
                    listener.inneractiveInterstitialFailed(InneractiveInterstitialView.this, InneractiveErrorCode.NO_FILL);
                } else {
                    listener.inneractiveInterstitialLoaded(InneractiveInterstitialView.this);
                }
            }
        });
    }

    public void showAd() {
        // Nothing is displayed: the callbacks are posted back to back in this order, so dismissal
        // follows at once, where the Inneractive SDK opens a full-screen ad and reports dismissal
        // only when the user closes it.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.inneractiveInterstitialShown(InneractiveInterstitialView.this);
                }
            }
        });
        // Only a non-skippable ad (the project's rewarded "video") reports completion.
        if (videoConfig != null && videoConfig.skipMode == InterstitialVideoSkipMode.Disabled) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.inneractiveInterstitialVideoCompleted(InneractiveInterstitialView.this);
                    }
                }
            });
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.inneractiveInterstitialDismissed(InneractiveInterstitialView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
