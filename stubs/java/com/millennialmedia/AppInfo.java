// Stand-in for the Millennial Media SDK (ad service, not rebuilt): only what this project calls.
package com.millennialmedia;

public class AppInfo {

    public String siteId;

    public AppInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }
}
