// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

public enum InterstitialVideoSkipMode {
    MinTime,
    Disabled
}
