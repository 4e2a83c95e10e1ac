// Stand-in for the AdColony SDK (ad service, not rebuilt): only what this project calls.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    public static final String SDK_VERSION = "stand-in";

    public static Activity activity;
    public static String appId;
    public static String[] zoneIds;

    public static void configure(Activity act, String id, String... zones) {
        activity = act;
        appId = id;
        zoneIds = zones;
    }

    /**
     * Returns a fixed string here, where the real AdColony SDK reports its own version.
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
