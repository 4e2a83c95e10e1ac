// Stand-in for the Millennial Media SDK (ad service, not rebuilt): only what this project calls.
package com.millennialmedia;

public class MMLog {

    public static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
