// Stand-in for the AdTrial SDK (ad service, not rebuilt): only what this project calls.
package com.adtrial.sdk;

public interface AdTrialListener {

    void onInitialized();

    void onFailed(String reason);
}
