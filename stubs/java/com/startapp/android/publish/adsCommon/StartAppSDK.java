// Stand-in for the StartApp SDK (ad service, not rebuilt): only what this project calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    // What the last init call was given.
    public static Context context;
    public static String appId;
    public static boolean returnAds;

    private StartAppSDK() {
    }

    /**
     * Only the arguments are recorded; the real SDK starts up here.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.context = context;
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }
}
