/*
 * Starts the AdColony SDK from a string array. The first entry is the app id and the remaining
 * entries form the zone list. The adapter marks itself initialized before configuring, and the
 * listener is never called.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import com.adcolony.sdk.AdColony;

public class PrineRelAdcolonyInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdcolonyInitAdapter() {
        super(true, 2, Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    }

    @Override
    public void initialize(Activity act, String[] data, PrineRelInitializationListener listener) {
        setAsInitialized();
        // data[0] is the app id, the rest are zone ids
        String[] zones = new String[data.length - 1];
        for (int i = 1; i < data.length; i++) {
            zones[i - 1] = data[i];
        }
        AdColony.configure(act, data[0], zones);
    }

    @Override
    public String getVersion() {
        return AdColony.getSDKVersion();
    }
}
