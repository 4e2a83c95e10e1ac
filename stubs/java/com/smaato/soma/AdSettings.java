// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma;

/** Request settings of a loader; values are kept in public fields that tests may read. */
public class AdSettings {
    public long publisherId;
    public long adspaceId;
    public AdDimension adDimension = AdDimension.DEFAULT;

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }

    public void setAdDimension(AdDimension adDimension) {
        this.adDimension = adDimension;
    }
}
