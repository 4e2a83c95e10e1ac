// Stand-in for the Millennial Media SDK (ad service, not rebuilt): only what this project calls.
package com.millennialmedia;

import android.app.Application;

public class MMSDK {

    public static boolean initialized;
    public static Application application;
    public static UserData userData;
    public static AppInfo appInfo;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Only the app and flag are stored, unlike the real SDK, which sets itself up here.
     */
    public static void initialize(Application app) {
        application = app;
        initialized = true;
    }

    public static void setUserData(UserData data) {
        userData = data;
    }

    public static void setAppInfo(AppInfo info) {
        appInfo = info;
    }
}
