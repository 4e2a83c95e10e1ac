// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.video;

public interface RewardedVideoListener {
    void onReadyToShow();

    void onWillClose();

    void onFailedToLoadAd();

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();

    void onWillOpenLandingPage();

    void onFirstQuartileCompleted();

    void onSecondQuartileCompleted();

    void onThirdQuartileCompleted();

    void onWillShow();
}
