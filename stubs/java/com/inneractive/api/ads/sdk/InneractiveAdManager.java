// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

import android.content.Context;

public class InneractiveAdManager {

    public static Context context;
    public static InneractiveVideoConfig videoConfig;

    public static void initialize(Context context) {
        InneractiveAdManager.context = context;
    }

    public static void setVideoParams(InneractiveVideoConfig config) {
        videoConfig = config;
    }
}
