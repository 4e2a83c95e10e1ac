// Stand-in for the InMobi SDK (ad service, not rebuilt): only what this project calls.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    public final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }
}
