// Stand-in for the StartApp SDK (ad service, not rebuilt): only what this project calls.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppAd {

    public static boolean splashDisabled = false;
    public static boolean autoInterstitialDisabled = false;
    public static int backPressedCount = 0;
    public static Activity lastBackPressedActivity;

    private StartAppAd() {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    /**
     * Only counts and records the call; the real SDK may show an ad here.
     */
    public static void onBackPressed(Activity activity) {
        backPressedCount++;
        lastBackPressedActivity = activity;
    }
}
