// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

public class InneractiveNativeAdRequest {

    public enum NativeAssetMode {
        REQUIRED
    }

    public enum Mode {
        NATIVE_AD_IMAGE_ONLY
    }

    public final String spotId;
    public NativeAssetMode titleAssetMode;
    public Mode mode;
    public boolean isInFeed;
    public int mainAssetMinWidth;
    public int mainAssetMinHeight;
    public int iconMinWidth;
    public int iconMinHeight;

    public InneractiveNativeAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public void setTitleAssetMode(NativeAssetMode mode) {
        titleAssetMode = mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setIsInFeed(boolean isInFeed) {
        this.isInFeed = isInFeed;
    }

    /**
     * Stored only; this stub's requestAd reads just spotId, so sizes and modes never filter the
     * ad.
     */
    public void setMainAssetMinSize(int width, int height) {
        mainAssetMinWidth = width;
        mainAssetMinHeight = height;
    }

    public void setIconMinSize(int width, int height) {
        iconMinWidth = width;
        iconMinHeight = height;
    }
}
