// Stand-in for the Appnext SDK (ad service, not rebuilt): only what this project calls.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    // The context given to the last init call.
    public static Context context;

    private Appnext() {
    }

    public static void init(Context context) {
        Appnext.context = context;
    }
}
