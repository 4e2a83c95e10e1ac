// Stand-in for the Appnext SDK (ad service, not rebuilt): only what this project calls.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {

    public AppnextAdRequest() {
    }
}
