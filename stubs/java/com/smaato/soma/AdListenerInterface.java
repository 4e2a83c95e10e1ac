// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma;

import com.smaato.soma.exception.AdReceiveFailed;

public interface AdListenerInterface {
    void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface receivedBanner) throws AdReceiveFailed;
}
