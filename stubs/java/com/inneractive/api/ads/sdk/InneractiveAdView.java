// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class InneractiveAdView extends FrameLayout {

    public enum AdType {
        Banner,
        Rectangle
    }

    public interface InneractiveBannerAdListener {
        void inneractiveAdWillOpenExternalApp(InneractiveAdView view);

        void inneractiveBannerCollapsed(InneractiveAdView view);

        void inneractiveBannerExpanded(InneractiveAdView view);

        void inneractiveBannerFailed(InneractiveAdView view, InneractiveErrorCode error);

        void inneractiveBannerClicked(InneractiveAdView view);

        void inneractiveBannerLoaded(InneractiveAdView ad);

        void inneractiveBannerResized(InneractiveAdView view);

        void inneractiveInternalBrowserDismissed(InneractiveAdView view);
    }

    public final String spotId;
    public final AdType adType;
    public int refreshInterval;
    public InneractiveBannerAdListener listener;
    public boolean destroyed;

    public InneractiveAdView(Context context, String spotId, AdType adType) {
        super(context);
        this.spotId = spotId;
        this.adType = adType;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.inneractiveBannerClicked(InneractiveAdView.this);
                }
            }
        });
    }

    public void setRefreshInterval(int seconds) {
        // Only stored; this stub never reloads, while the Inneractive SDK refreshes the banner on
        // this interval.
        refreshInterval = seconds;
    }

    public void setBannerAdListener(InneractiveBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Decided by spot id alone, with no request as the Inneractive SDK would make: "0"
                // fails with NO_FILL and any other id loads.
                if ("0".equals(spotId)) {
                    listener.inneractiveBannerFailed(InneractiveAdView.this, InneractiveErrorCode.NO_FILL);
                } else {
                    listener.inneractiveBannerLoaded(InneractiveAdView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
