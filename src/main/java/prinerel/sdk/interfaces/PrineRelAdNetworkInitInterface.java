/*
 * Base for each network's startup adapter. Subclasses implement initialize and call
 * setAsInitialized when they are done. The lifecycle hooks do nothing by default, and
 * onBackPressed returns false. The public fields initIdCount and minSdk are read by whatever
 * decides whether to start the network. ignoreInLifeCycle lets a subclass skip lifecycle calls
 * that come from activities other than the one the SDK holds.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;

/**
 * A network that must be started before its ads load. It is started only with at least
 * initIdCount init ids and on SDK level minSdk or later.
 */
public abstract class PrineRelAdNetworkInitInterface {
    protected final boolean enabled;
    public final int initIdCount;
    public final int minSdk;
    private boolean mInitialized = false;

    public PrineRelAdNetworkInitInterface(boolean enabled, int initIdCount, int minSdk) {
        this.enabled = enabled;
        this.initIdCount = initIdCount;
        this.minSdk = minSdk;
    }

    public abstract void initialize(Activity activity, String[] params, PrineRelInitializationListener listener);

    public void setAsInitialized() {
        mInitialized = true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public String getVersion() {
        return "unknown";
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public boolean onBackPressed(Activity activity) {
        return false;
    }

    /**
     * True when the activity is not the one the SDK was started with.
     */
    protected boolean ignoreInLifeCycle(Activity activity) {
        // Compared by identity, so a second instance of the same activity class still counts as
        // another activity.
        return activity != PrineRel.getInstance().getActivity();
    }
}
