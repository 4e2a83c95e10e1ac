// Stand-in for the AdTrial SDK (ad service, not rebuilt): only what this project calls.
package com.adtrial.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdTrial {

    private static final AdTrial INSTANCE = new AdTrial();

    public Activity activity;
    public AdTrialListener listener;
    public String appKey;

    public static AdTrial getInstance() {
        return INSTANCE;
    }

    /** Key "0" fails (returns false, posts onFailed); any other key returns true and posts onInitialized. */
    public boolean init(Activity act, final AdTrialListener adTrialListener, String key) {
        activity = act;
        listener = adTrialListener;
        appKey = key;
        final boolean ok = !"0".equals(key);
        if (adTrialListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        adTrialListener.onInitialized();
                    } else {
                        adTrialListener.onFailed("invalid app key");
                    }
                }
            });
        }
        return ok;
    }
}
