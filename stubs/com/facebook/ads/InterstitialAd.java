// Stand-in for the Facebook Audience Network SDK's InterstitialAd: loads for a placement id and, once
// loaded, "shows" by reporting the displayed and dismissed events (no screen is opened).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    /** The context is not needed by the stand-in. */
    public InterstitialAd(Context context, String placementId) {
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
            if (placementId != null && !placementId.isEmpty()) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(this);
                }
            } else if (listener != null) {
                listener.onError(this, new AdError(3, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports onInterstitialDisplayed at once and onInterstitialDismissed on a later main-loop turn. */
    public void show() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
    }

    /** Builds the configuration of one load. */
    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    /** The configuration of one load: its listener. */
    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
