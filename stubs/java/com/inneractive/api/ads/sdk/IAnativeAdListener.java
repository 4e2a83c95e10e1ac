// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

public interface IAnativeAdListener {
    void onAdReady(InneractiveNativeAd ad);

    void onAdFailed(InneractiveErrorCode errorCode);

    void onClicked(InneractiveNativeAd ad);

    void onImpression(InneractiveNativeAd ad);

    void onVideoAdCompleted(InneractiveNativeAd ad);

    void onVideoAdPlayingStateChanged(boolean isPlaying);
}
