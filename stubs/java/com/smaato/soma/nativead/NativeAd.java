// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.nativead.BannerNativeAd;
import com.smaato.soma.internal.requests.settings.UserSettings;

/**
 * Native ad loader. asyncLoadNewBanner posts onReceiveAd with status ERROR (no native ad) when the ad
 * space id is 0, else SUCCESS with a BannerNativeAd made from the ad space id.
 */
public class NativeAd implements AdDownloaderInterface {
    /** When set, image URLs are imageServer + "/icon.png" and "/cover.png"; when null they are null. */
    public static String imageServer;

    public UserSettings userSettings;

    private final AdSettings adSettings = new AdSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListenerInterface listener;

    public NativeAd(Context context) {
    }

    public void setAdListener(AdListenerInterface listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    /**
     * The ad is built from the id and fixed text without any request, unlike the real SDK, which
     * returns content from its ad server.
     */
    public void asyncLoadNewBanner() {
        final long id = adSettings.adspaceId;
        final ReceivedBanner receivedBanner;
        if (id == 0) {
            receivedBanner = new ReceivedBanner(BannerStatus.ERROR, null);
        } else {
            String server = imageServer;
            BannerNativeAd nativeAd = new BannerNativeAd("Smaato ad " + id, "Smaato text " + id, "Install",
                    "https://smaato.example/" + id,
                    server == null ? null : server + "/icon.png",
                    server == null ? null : server + "/cover.png");
            receivedBanner = new ReceivedBanner(BannerStatus.SUCCESS, nativeAd);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                try {
                    listener.onReceiveAd(NativeAd.this, receivedBanner);
                } catch (AdReceiveFailed ignored) {
                }
            }
        });
    }
}
