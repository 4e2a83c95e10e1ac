// Stand-in for the AppLovin SDK (ad service, not rebuilt): only what this project calls.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public boolean muted;
    public long bannerAdRefreshSeconds;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setBannerAdRefreshSeconds(long seconds) {
        this.bannerAdRefreshSeconds = seconds;
    }
}
