/*
 * Maps a zone item's network key to a full-screen or banner adapter, and guards networks whose SDK
 * can run only one ad at a time. takeSlot claims the slot for an adapter and freeSlot gives it
 * back. All zones share the one slot map, and this object's lock guards it. Adapters that are not
 * singletons always get the slot and never enter the map.
 */
package prinerel.sdk;

import prinerel.sdk.adnetwork.PrineRelAppnextBannerAdapter;
import prinerel.sdk.adnetwork.PrineRelInmobiBannerAdapter;
import prinerel.sdk.adnetwork.PrineRelInneractiveBannerAdapter;
import prinerel.sdk.adnetwork.PrineRelInneractiveFullScreenAdapter;
import prinerel.sdk.adnetwork.PrineRelIronsourceFullScreenAdapter;
import prinerel.sdk.adnetwork.PrineRelPrineRelBannerAdapter;
import prinerel.sdk.adnetwork.PrineRelPrineRelFullScreenAdapter;
import prinerel.sdk.adnetwork.PrineRelSmaatoBannerAdapter;
import prinerel.sdk.adnetwork.PrineRelSmaatoFullScreenAdapter;
import prinerel.sdk.adnetwork.PrineRelUnityAdsFullScreenAdapter;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the adapters for zone items and holds the slots of the singleton networks: while one ad of
 * such a network is loading, loaded or showing, no other ad of it may load.
 */
public class PrineRelManager {
    private static PrineRelManager instance;
    /**
     * Maps a slot key to the adapter holding that slot; slotKey shows how the keys are formed.
     */
    private final Map<String, PrineRelFullScreenInterface> mSlots = new HashMap<>();

    public static synchronized PrineRelManager getInstance() {
        if (instance == null)
            instance = new PrineRelManager();
        return instance;
    }

    public PrineRelFullScreenInterface createFullScreenAdapter(PrineRelBannerResponseItem item) {
        // An unknown key gives null, which the waterfall takes as an item to skip; a null Network
        // throws NullPointerException from the string switch.
        switch (item.Network) {
            case "UNITYADS":
                return new PrineRelUnityAdsFullScreenAdapter(item);
            case "SMAATO":
                return new PrineRelSmaatoFullScreenAdapter(item);
            case "IRONSOURCE":
                return new PrineRelIronsourceFullScreenAdapter(item);
            case "INNERACTIVE":
                return new PrineRelInneractiveFullScreenAdapter(item);
            case "PRINEREL":
                return new PrineRelPrineRelFullScreenAdapter(item);
            default:
                return null;
        }
    }

    public PrineRelBannerInterface createBannerAdapter(PrineRelBannerResponseItem item) {
        switch (item.Network) {
            case "APPNEXT":
                return new PrineRelAppnextBannerAdapter(item);
            case "INMOBI":
                return new PrineRelInmobiBannerAdapter(item);
            case "SMAATO":
                return new PrineRelSmaatoBannerAdapter(item);
            case "INNERACTIVE":
                return new PrineRelInneractiveBannerAdapter(item);
            case "PRINEREL":
                return new PrineRelPrineRelBannerAdapter(item);
            default:
                return null;
        }
    }

    /**
     * When isSingletonForIntAndRewardedBoth is set, the key is the bare network key, so the
     * interstitial and rewarded ads of that network compete for one slot. Otherwise the key is
     * network + "/" + adType, and each ad type has its own slot.
     */
    private static String slotKey(PrineRelFullScreenInterface adapter) {
        String network = adapter.mBannerResponseItem.Network;
        return adapter.isSingletonForIntAndRewardedBoth ? network : network + "/" + adapter.getAdType();
    }

    /**
     * False when another ad holds the slot of this ad's singleton network.
     */
    public synchronized boolean takeSlot(PrineRelFullScreenInterface adapter) {
        if (!adapter.isSingleton)
            return true;
        PrineRelFullScreenInterface holder = mSlots.get(slotKey(adapter));
        // The current holder asking again gets true and changes nothing.
        if (holder != null && holder != adapter)
            return false;
        mSlots.put(slotKey(adapter), adapter);
        return true;
    }

    public synchronized void freeSlot(PrineRelFullScreenInterface adapter) {
        // The two-argument remove frees the slot only when this adapter holds it, so a call from
        // an adapter that did not get the slot leaves the current holder in place.
        mSlots.remove(slotKey(adapter), adapter);
    }
}
