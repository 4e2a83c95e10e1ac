// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

public class InneractiveFullscreenVideoConfig {

    public InterstitialVideoSkipMode skipMode;
    public InneractiveActivityOrientationMode orientationMode;

    public void setSkipMode(InterstitialVideoSkipMode mode) {
        skipMode = mode;
    }

    public void setActivityOrientationMode(InneractiveActivityOrientationMode mode) {
        orientationMode = mode;
    }
}
