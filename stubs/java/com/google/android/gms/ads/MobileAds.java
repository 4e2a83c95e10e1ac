// Stand-in for Google Mobile Ads (ad service, not rebuilt): only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static Context initializedContext;
    public static boolean muted;

    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context) {
        // Only records the context; the Google Mobile Ads SDK starts its own initialization here.
        initializedContext = context;
    }

    public static void setAppMuted(boolean appMuted) {
        muted = appMuted;
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
