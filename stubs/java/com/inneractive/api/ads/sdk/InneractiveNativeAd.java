// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InneractiveNativeAd {

    public final Context context;
    public final List<IAnativeAdListener> listeners = new ArrayList<IAnativeAdListener>();
    public InneractiveNativeAdRequest request;
    // Filled when a request succeeds.
    public String title;
    public String description;
    public String callToAction;
    public boolean destroyed;

    InneractiveNativeAd(Context context) {
        this.context = context;
    }

    public void addListener(IAnativeAdListener listener) {
        listeners.add(listener);
    }

    public void requestAd(final InneractiveNativeAdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No ad is fetched as in the Inneractive SDK: spot id "0" fails with NO_FILL, any
                // other id gets fixed texts built from the id.
                if ("0".equals(request.spotId)) {
                    for (IAnativeAdListener listener : new ArrayList<IAnativeAdListener>(listeners)) {
                        listener.onAdFailed(InneractiveErrorCode.NO_FILL);
                    }
                    return;
                }
                title = "Inneractive ad " + request.spotId;
                description = "Inneractive text " + request.spotId;
                callToAction = "Install " + request.spotId;
                for (IAnativeAdListener listener : new ArrayList<IAnativeAdListener>(listeners)) {
                    listener.onAdReady(InneractiveNativeAd.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
