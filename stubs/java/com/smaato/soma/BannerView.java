// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner view. asyncLoadNewBanner posts onReceiveAd to every added listener with status ERROR when
 * the ad space id is 0, else SUCCESS.
 */
public class BannerView extends FrameLayout implements AdDownloaderInterface {
    public boolean scalingEnabled = true;
    public boolean autoReloadEnabled = true;
    public UserSettings userSettings;
    public boolean destroyed;

    private final AdSettings adSettings = new AdSettings();
    private final List<AdListenerInterface> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerView(Context context) {
        super(context);
    }

    public void setScalingEnabled(boolean scalingEnabled) {
        this.scalingEnabled = scalingEnabled;
    }

    public void setAutoReloadEnabled(boolean autoReloadEnabled) {
        this.autoReloadEnabled = autoReloadEnabled;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void addAdListener(AdListenerInterface listener) {
        listeners.add(listener);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    /**
     * Status comes only from whether the ad space id is 0, and nothing is shown in the view; the
     * real SDK requests a banner from its ad server.
     */
    public void asyncLoadNewBanner() {
        final BannerStatus status = adSettings.adspaceId == 0 ? BannerStatus.ERROR : BannerStatus.SUCCESS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ReceivedBanner receivedBanner = new ReceivedBanner(status, null);
                for (AdListenerInterface listener : new ArrayList<>(listeners)) {
                    try {
                        listener.onReceiveAd(BannerView.this, receivedBanner);
                    } catch (AdReceiveFailed ignored) {
                        // A listener's failure does not stop the others.
                    }
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
