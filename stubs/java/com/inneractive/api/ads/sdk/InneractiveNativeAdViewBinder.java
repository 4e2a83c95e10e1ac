// Stand-in for the Inneractive SDK (ad service, not rebuilt): only what this project calls.
package com.inneractive.api.ads.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class InneractiveNativeAdViewBinder {

    public static class Builder {
        private final Context context;
        private final ViewGroup root;
        private int contentHostViewId;
        private int iconViewId;
        private int titleViewId;
        private int descriptionViewId;
        private int actionButtonViewId;

        public Builder(Context context, ViewGroup root) {
            this.context = context;
            this.root = root;
        }

        public Builder setContentHostViewId(int id) {
            contentHostViewId = id;
            return this;
        }

        /**
         * Stored but never read: bind leaves the icon view untouched, while the Inneractive SDK
         * loads the ad's icon into it.
         */
        public Builder setIconViewId(int id) {
            iconViewId = id;
            return this;
        }

        public Builder setTitleViewId(int id) {
            titleViewId = id;
            return this;
        }

        public Builder setDescriptionViewId(int id) {
            descriptionViewId = id;
            return this;
        }

        public Builder setActionButtonViewId(int id) {
            actionButtonViewId = id;
            return this;
        }

        public InneractiveNativeAdViewBinder build() {
            return new InneractiveNativeAdViewBinder(this);
        }
    }

    private final Builder builder;

    private InneractiveNativeAdViewBinder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Sets the ad's texts into the title, description and action views. The content host and
     * title views are required (IllegalStateException otherwise); the others are filled when
     * present. A click on the action view reports onClicked, and onImpression is posted.
     */
    public void bind(final InneractiveNativeAd ad) {
        // The host view is only checked for; no image or video is placed in it as the Inneractive
        // SDK does.
        if (builder.root.findViewById(builder.contentHostViewId) == null) {
            throw new IllegalStateException("content host view not found");
        }
        View title = builder.root.findViewById(builder.titleViewId);
        if (title == null) {
            throw new IllegalStateException("title view not found");
        }
        ((TextView) title).setText(ad.title);
        View description = builder.root.findViewById(builder.descriptionViewId);
        if (description != null) {
            ((TextView) description).setText(ad.description);
        }
        View action = builder.root.findViewById(builder.actionButtonViewId);
        if (action != null) {
            ((TextView) action).setText(ad.callToAction);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (IAnativeAdListener listener : new ArrayList<IAnativeAdListener>(ad.listeners)) {
                        listener.onClicked(ad);
                    }
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (IAnativeAdListener listener : new ArrayList<IAnativeAdListener>(ad.listeners)) {
                    listener.onImpression(ad);
                }
            }
        });
    }
}
