/*
 * Turns the InitIds keys from the settings into started network init adapters, and answers whether
 * a zone item's network is ready. startNetworks makes an adapter for each known key, checks the
 * platform level and the id count, records it in mStarted and begins its initialization.
 * getStartedAdapters feeds the lifecycle forwarding in the entry point, and isInitialized gates
 * each waterfall item.
 */
package prinerel.sdk.base;

import prinerel.sdk.adnetwork.PrineRelAdcolonyInitAdapter;
import prinerel.sdk.adnetwork.PrineRelAdmobInitAdapter;
import prinerel.sdk.adnetwork.PrineRelAdtrialAdManager;
import prinerel.sdk.adnetwork.PrineRelAdtrialInitAdapter;
import prinerel.sdk.adnetwork.PrineRelApplovinInitAdapter;
import prinerel.sdk.adnetwork.PrineRelAppnextAdManager;
import prinerel.sdk.adnetwork.PrineRelAppnextInitAdapter;
import prinerel.sdk.adnetwork.PrineRelInmobiInitAdapter;
import prinerel.sdk.adnetwork.PrineRelNexageInitAdapter;
import prinerel.sdk.adnetwork.PrineRelRevmobInitAdapter;
import prinerel.sdk.adnetwork.PrineRelStartAppInitAdapter;
import prinerel.sdk.adnetwork.PrineRelUnityAdsInitAdapter;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the networks that have an init adapter and keeps them, with the ad managers that
 * several adapters of one network share.
 */
public class PrineRelAdNetworkManager {
    private static PrineRelAdNetworkManager instance;

    /**
     * Made together with the manager, so it exists before any network starts.
     */
    public PrineRelAppnextAdManager appnextAdManager = new PrineRelAppnextAdManager();
    public PrineRelAdtrialAdManager adtrialAdManager;
    /**
     * Insertion-ordered, so lifecycle calls and back presses reach the adapters in the order their
     * settings keys were read.
     */
    private final Map<String, PrineRelAdNetworkInitInterface> mStarted = new LinkedHashMap<>();

    public static synchronized PrineRelAdNetworkManager getInstance() {
        if (instance == null)
            instance = new PrineRelAdNetworkManager();
        return instance;
    }

    private static PrineRelAdNetworkInitInterface createInitAdapter(String key) {
        // An unmatched key gives null, which skips the network at start and, in isInitialized,
        // marks it as needing no initialization.
        switch (key) {
            case "ADCOLONY":
                return new PrineRelAdcolonyInitAdapter();
            case "ADTRIAL":
                return new PrineRelAdtrialInitAdapter();
            case "APPLOVIN":
                return new PrineRelApplovinInitAdapter();
            case "APPNEXT":
                return new PrineRelAppnextInitAdapter();
            case "ADMOB":
                return new PrineRelAdmobInitAdapter();
            case "INMOBI":
                return new PrineRelInmobiInitAdapter();
            case "NEXTAGE":
                return new PrineRelNexageInitAdapter();
            case "REVMOB":
                return new PrineRelRevmobInitAdapter();
            case "STARTAPP":
                return new PrineRelStartAppInitAdapter();
            case "UNITYADS":
                return new PrineRelUnityAdsInitAdapter();
            default:
                return null;
        }
    }

    /**
     * Starts each listed network that has an init adapter, when the SDK level and its id count
     * allow.
     */
    void startNetworks(Activity activity, Iterator<String> keys) {
        // A second call drops the adapters started before it, and they get no more lifecycle calls
        // from the SDK.
        mStarted.clear();
        while (keys.hasNext()) {
            // final so the listener below can log which network answered.
            final String key = keys.next();
            PrineRelAdNetworkInitInterface adapter = createInitAdapter(key);
            if (adapter == null)
                continue;
            String[] ids = PrineRel.getInstance().getInitId(key);
            // For example, an adapter with initIdCount 2 whose key lists one id is logged and
            // skipped, as is one whose minSdk is above the device's level.
            if (Build.VERSION.SDK_INT < adapter.minSdk || ids.length < adapter.initIdCount) {
                PrineRelLog.log(key + " not started");
                continue;
            }
            PrineRelLog.log(key + " starting, version " + adapter.getVersion());
            // Recorded before initialize, so the adapter gets lifecycle calls while initialization
            // is still running; isInitialized asks the adapter itself whether it has finished.
            mStarted.put(key, adapter);
            adapter.initialize(activity, ids, new PrineRelInitializationListener() {
                @Override
                public void onInitialized() {
                    PrineRelLog.log(key + " initialized");
                }

                @Override
                public void onError(String message) {
                    PrineRelLog.log(key + " not initialized: " + message);
                }
            });
        }
    }

    public Collection<PrineRelAdNetworkInitInterface> getStartedAdapters() {
        return mStarted.values();
    }

    /**
     * False only for a network that has an init adapter which was not started or not initialized.
     */
    public boolean isInitialized(String key) {
        // A throwaway adapter is made only to test whether the key has an init adapter; a network
        // with none needs no initialization and always counts as ready.
        if (createInitAdapter(key) == null)
            return true;
        PrineRelAdNetworkInitInterface adapter = mStarted.get(key);
        // A known network that was skipped at start, or has not finished initializing, has its
        // waterfall items skipped.
        return adapter != null && adapter.isInitialized();
    }
}
