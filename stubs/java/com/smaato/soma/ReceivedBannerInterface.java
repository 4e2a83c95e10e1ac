// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;

public interface ReceivedBannerInterface {
    BannerStatus getStatus();

    /** The native ad of a NativeAd load; null for banners and failed loads. */
    BannerNativeAd getNativeAd();
}
