// Stand-in for Google Mobile Ads (ad service, not rebuilt): only what this project calls.
package com.google.android.gms.ads.reward;

import android.content.Context;

public class RewardedVideoAd {

    /** Last lifecycle call: null, "resumed", "paused" or "destroyed". */
    public String state;

    public void resume(Context context) {
        state = "resumed";
    }

    public void pause(Context context) {
        state = "paused";
    }

    public void destroy(Context context) {
        state = "destroyed";
    }
}
