// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.internal;

import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;

/** The result a loader hands to its listener. */
public class ReceivedBanner implements ReceivedBannerInterface {
    private final BannerStatus status;
    private final BannerNativeAd nativeAd;

    public ReceivedBanner(BannerStatus status, BannerNativeAd nativeAd) {
        this.status = status;
        this.nativeAd = nativeAd;
    }

    @Override
    public BannerStatus getStatus() {
        return status;
    }

    @Override
    public BannerNativeAd getNativeAd() {
        return nativeAd;
    }
}
