/*
 * One zone item, read with the opt getters, so an absent key gives an empty string, or 0 for
 * ZoneSize, instead of throwing.
 */
package prinerel.sdk.model;

import org.json.JSONObject;

/**
 * One item of a zone in the settings file: the network that serves it, the network's own id for
 * the ad space, the ad type and the zone size.
 */
public class PrineRelBannerResponseItem {
    public String Network;
    public String AdSpaceId;
    public String Type;
    public int ZoneSize;

    public PrineRelBannerResponseItem(JSONObject item) {
        Network = item.optString("Network");
        AdSpaceId = item.optString("AdSpaceId");
        Type = item.optString("Type");
        ZoneSize = item.optInt("ZoneSize");
    }
}
