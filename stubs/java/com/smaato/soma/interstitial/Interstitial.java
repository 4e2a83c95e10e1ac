// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;
import com.smaato.soma.internal.requests.settings.UserSettings;

/**
 * Full-screen interstitial. asyncLoadNewBanner posts onReadyToShow, or onFailedToLoadAd when the ad
 * space id is 0. show() posts onWillShow, then onWillClose.
 */
public class Interstitial {
    public UserSettings userSettings;
    public boolean destroyed;

    private final AdSettings adSettings = new AdSettings();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public Interstitial(Context context) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void asyncLoadNewBanner() {
        final boolean fill = adSettings.adspaceId != 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (fill) {
                    listener.onReadyToShow();
                } else {
                    listener.onFailedToLoadAd();
                }
            }
        });
    }

    /**
     * Callbacks are posted with no ad displayed and no check that a load succeeded, unlike the
     * real SDK, which opens a full-screen ad.
     */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onWillShow();
            }
        });
        postPlayback();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onWillClose();
            }
        });
    }

    /** What a show reports between opening and closing: nothing for an interstitial. */
    protected void postPlayback() {
    }

    public void destroy() {
        destroyed = true;
    }
}
