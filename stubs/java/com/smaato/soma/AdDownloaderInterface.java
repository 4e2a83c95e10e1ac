// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma;

/** The loader that received an ad; passed to AdListenerInterface.onReceiveAd. */
public interface AdDownloaderInterface {
}
