// Stand-in for the Facebook Audience Network SDK's NativeAd: loads for a placement id; its texts are made
// from that id; registered clickable views report clicks to its listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private final List<View> clickableViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean adLoaded;

    /** The context is not needed by the stand-in. */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Answers on a later main-loop turn: a non-empty placement id loads (onAdLoaded), an empty or
     * null one fails with code 3, "No fill" (onError).
     */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId != null && !placementId.isEmpty()) {
                adLoaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(3, "No fill"));
            }
        });
    }

    /** True once a load has succeeded. */
    public boolean isAdLoaded() {
        return adLoaded;
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Native ad of placement " + placementId;
    }

    public boolean hasCallToAction() {
        String callToAction = getAdCallToAction();
        return callToAction != null && !callToAction.isEmpty();
    }

    public String getAdCallToAction() {
        return "Open " + placementId;
    }

    /**
     * Each clickable view reports onAdClicked to the listener. The ad view and the media views are
     * not needed by the stand-in.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            this.clickableViews.add(clickable);
        }
    }

    /** The views registered last no longer report clicks. */
    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Unregisters the views and drops the listener. */
    public void destroy() {
        unregisterView();
        listener = null;
    }

    /** Builds the configuration of one load. */
    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    /** The configuration of one load: its listener. */
    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
