// Stand-in for the Unity Ads SDK (ad service, not rebuilt): only what this project calls.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    // Placement name reported as ready after a successful initialize.
    public static final String READY_PLACEMENT = "video";

    public static String gameId;
    public static IUnityAdsListener listener;
    public static boolean initialized = false;

    private UnityAds() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        if ("0".equals(gameId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    IUnityAdsListener current = UnityAds.listener;
                    if (current != null) {
                        current.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Unity Ads initialization failed for game id 0");
                    }
                }
            });
            return;
        }
        initialized = true;
        post(new Runnable() {
            @Override
            public void run() {
                IUnityAdsListener current = UnityAds.listener;
                if (current != null) {
                    current.onUnityAdsReady(READY_PLACEMENT);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * This depends only on initialization and the id, unlike the real SDK, which reports whether
     * an ad has loaded.
     */
    public static boolean isReady(String placementId) {
        return initialized && !"0".equals(placementId);
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    /**
     * Start and then a COMPLETED finish are posted at once, with nothing shown and no isReady
     * check; the real SDK plays an ad and can also finish as SKIPPED or ERROR.
     */
    public static void show(Activity activity, final String placementId) {
        post(new Runnable() {
            @Override
            public void run() {
                IUnityAdsListener current = UnityAds.listener;
                if (current != null) {
                    current.onUnityAdsStart(placementId);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                IUnityAdsListener current = UnityAds.listener;
                if (current != null) {
                    current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }
}
