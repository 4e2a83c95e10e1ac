/*
 * Carries the values init needs and is built through Builder. The fields are package-private, so
 * only the base package reads them, and the instance cannot change once built.
 */
package prinerel.sdk.base;

import android.app.Activity;

public class PrineRelConfiguration {
    final Activity activity;
    final String appId;

    private PrineRelConfiguration(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
    }

    public static class Builder {
        private final Activity activity;
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public PrineRelConfiguration build() {
            return new PrineRelConfiguration(this);
        }
    }
}
