// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

import android.content.Context;

public class InneractiveNativeAdFactory {

    public static InneractiveNativeAd createNativeAd(Context context) {
        return new InneractiveNativeAd(context);
    }
}
