// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.video;

import com.smaato.soma.interstitial.InterstitialAdListener;

/** An interstitial's callbacks, plus the video's own. */
public interface RewardedVideoListener extends InterstitialAdListener {
    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();

    void onFirstQuartileCompleted();

    void onSecondQuartileCompleted();

    void onThirdQuartileCompleted();
}
