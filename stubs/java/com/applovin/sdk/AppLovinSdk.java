// Stand-in for the AppLovin SDK (ad service, not rebuilt): only what this project calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static Context initializedContext;

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    /**
     * Only records the context, where the real AppLovin SDK starts its initialization.
     */
    public static void initializeSdk(Context context) {
        initializedContext = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
