package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;

import com.appnext.base.Appnext;

public class PrineRelAppnextInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAppnextInitAdapter() {
        super(true, 0, 14);
    }

    @Override
    public void initialize(Activity activity, String[] params, PrineRelInitializationListener listener) {
        // Marked initialized before Appnext.init runs, no params are read, and this method never
        // calls the listener.
        setAsInitialized();
        Appnext.init(activity);
    }
}
