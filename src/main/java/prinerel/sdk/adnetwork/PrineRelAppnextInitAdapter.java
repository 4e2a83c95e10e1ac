/*
 * Marks the Appnext adapter initialized, then passes the activity to the Appnext base SDK's init,
 * so the flag is set whatever that call does.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import com.appnext.base.Appnext;

public class PrineRelAppnextInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAppnextInitAdapter() {
        super(true, 0, Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    }

    @Override
    public void initialize(Activity activity, String[] params, PrineRelInitializationListener listener) {
        setAsInitialized();
        Appnext.init(activity);
    }
}
