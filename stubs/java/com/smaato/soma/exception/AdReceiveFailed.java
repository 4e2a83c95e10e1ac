// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma.exception;

public class AdReceiveFailed extends Exception {
    public AdReceiveFailed() {
        super();
    }

    public AdReceiveFailed(String message) {
        super(message);
    }
}
