/*
 * Holds the Appnext state that banner adapters share: a batch of ads handed out in order, a flag
 * for a pending load, and the API object that loaded the batch.
 */
package prinerel.sdk.adnetwork;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;

import java.util.ArrayList;

public class PrineRelAppnextAdManager {

    public boolean WAITING_FOR_APPNEXT_ADS = false;
    public ArrayList<AppnextAd> APPNEXT_ADS;
    public int APPNEXT_AD_INDEX = 0;
    public AppnextAPI APPNEXT_API = null;

    public AppnextAd getNextAd()
    {
        // With a batch of 3 ads, calls return the ads at indexes 0, 1 and 2, then null until a new
        // batch resets the index.
        if (APPNEXT_ADS != null && APPNEXT_ADS.size() > APPNEXT_AD_INDEX)
        {
            AppnextAd result = APPNEXT_ADS.get(APPNEXT_AD_INDEX);
            APPNEXT_AD_INDEX++;
            return result;
        }
        return null;
    }

    public void destroy() {
        if (APPNEXT_API != null) {
            APPNEXT_API.finish();
            APPNEXT_API.destroy();
        }
    }
}
