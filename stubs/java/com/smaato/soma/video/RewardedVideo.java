// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;
import com.smaato.soma.internal.requests.settings.UserSettings;

/**
 * Rewarded video. asyncLoadNewBanner posts onReadyToShow, or onFailedToLoadAd when the ad space id is
 * 0. show() posts onWillShow, onRewardedVideoStarted, onRewardedVideoCompleted, then onWillClose.
 */
public class RewardedVideo {
    public UserSettings userSettings;
    public boolean autoCloseDisabled;
    public boolean destroyed;

    private final AdSettings adSettings = new AdSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoListener listener;

    public RewardedVideo(Context context) {
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void disableAutoClose(boolean disable) {
        this.autoCloseDisabled = disable;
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

    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onWillShow();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoStarted();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoCompleted();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onWillClose();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
