// Stand-in for the Appnext SDK (ad service, not rebuilt): only what this project calls.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AppnextAPI {

    // Base URL for the image URLs of AppnextAd; null means the URL getters return null.
    public static String imageServer;

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> arrayList);

        void onError(String error);
    }

    public interface OnAdOpened {
        void onError(String error);

        void storeOpened();
    }

    public final Context context;
    public final String placementId;
    public String creativeType;
    public AppnextAdListener adListener;
    public OnAdOpened onAdOpenedListener;

    public int clickCount = 0;
    public AppnextAd lastClickedAd;
    public int impressionCount = 0;
    public AppnextAd lastImpressionAd;
    public boolean finished = false;
    public boolean destroyed = false;

    public AppnextAPI(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public void setAdListener(AppnextAdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnAdOpenedListener(OnAdOpened onAdOpenedListener) {
        this.onAdOpenedListener = onAdOpenedListener;
    }

    /**
     * Ignores the request and builds three ads locally, posted to the main thread; placement "0"
     * gives onError("No Ads"), unlike Appnext, which fetches ads over the network.
     */
    public void loadAds(AppnextAdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                AppnextAdListener listener = adListener;
                if (listener == null) {
                    return;
                }
                if ("0".equals(placementId)) {
                    listener.onError("No Ads");
                    return;
                }
                ArrayList<AppnextAd> ads = new ArrayList<AppnextAd>();
                for (int n = 1; n <= 3; n++) {
                    ads.add(new AppnextAd(placementId, n));
                }
                listener.onAdsLoaded(ads);
            }
        });
    }

    /**
     * Only counts the click and posts storeOpened; no store page is opened, unlike Appnext.
     */
    public void adClicked(AppnextAd ad) {
        clickCount++;
        lastClickedAd = ad;
        post(new Runnable() {
            @Override
            public void run() {
                OnAdOpened listener = onAdOpenedListener;
                if (listener != null) {
                    listener.storeOpened();
                }
            }
        });
    }

    public void adImpression(AppnextAd ad) {
        impressionCount++;
        lastImpressionAd = ad;
    }

    public void finish() {
        finished = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
