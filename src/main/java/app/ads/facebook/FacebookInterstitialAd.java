/*
 * Wraps one Facebook InterstitialAd for a position and records its request, load, click and show
 * counts in the UsageStats entry for positionId. load counts a request and starts loading with a
 * listener. That listener forwards load success, errors and dismissal to callback and counts loads
 * and clicks. show acts only when the SDK reports the ad as loaded. The callback is read from the
 * inherited field when each event fires, so it may be set or replaced after load has started.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import ads.interstitial.AdManager;
import app.ads.base.AdCallback;
import app.ads.base.AdShower;

import app.lifecycle.AppGlobals;
import app.lifecycle.AnimUtils;

import app.stats.UsageStats;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public final class FacebookInterstitialAd extends AdShower {

    public InterstitialAd interstitialAd;

    public String positionId;

    public FacebookInterstitialAd(Context context, String adId, String positionId) {
        this.positionId = positionId;
        // The SDK ad object is created once here and reused by every load and show call.
        this.interstitialAd = new com.facebook.ads.InterstitialAd(context, adId);
    }

    @Override
    public void show(Activity activity) {
        // When isAdLoaded is false, show does nothing: no transition, no count and no log.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // randomPair needs at least two entries: index 0 is the enter animation and index 1
            // the exit animation, applied right after the SDK show call.
            ArrayList<Integer> randomPair = AnimUtils.INSTANCE.randomPair();
            activity.overridePendingTransition(randomPair.get(0), randomPair.get(1));
            String str = this.positionId;
            UsageStats usageStats = AdManager.adCache.get(str);
            if (usageStats != null) {
                usageStats.positionCode = str;
            }
            if (usageStats != null) {
                usageStats.resetCounts();
                // Counted when show runs, not when the SDK reports the interstitial as displayed;
                // onInterstitialDisplayed is left empty.
                usageStats.fbShowCount++;
            }

            if (AppGlobals.initialized) {
                Log.e("adError", "log: fb inter ad  show ");
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    AppGlobals.toast.setText("fb inter ad  show ");
                    AppGlobals.toast.show();
                }
            }
        }

    }

    /**
     * fbRequestCount is counted before the request is made, so it rises even when the load later
     * fails.
     */
    public void load() {
        String str = this.positionId;
        UsageStats usageStats = AdManager.adCache.get(str);
        if (usageStats != null) {
            usageStats.positionCode = str;
        }
        if (usageStats != null) {
            usageStats.resetCounts();
            usageStats.fbRequestCount++;
        }

        InterstitialAd interstitialAd2 = this.interstitialAd;
        // Each load builds a new listener. Its handlers use positionId and callback as they are
        // when each event fires.
        interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                String str = positionId;
                UsageStats usageStats = AdManager.adCache.get(str);
                if (usageStats != null) {
                    usageStats.positionCode = str;
                }
                if (usageStats != null) {
                    usageStats.resetCounts();
                    // Clicks only raise fbClickCount; no callback is notified.
                    usageStats.fbClickCount++;
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal only notifies the callback and touches no counter.
                AdCallback iAd = callback;
                if (iAd != null) {
                    iAd.onDismissed();

                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdCallback iAd = callback;
                if (iAd != null) {
                    // fbLoadCount is not raised here, so a failed load appears in the stats only
                    // as a request.
                    iAd.onError(adError.getErrorMessage(), adError.getErrorCode());

                }

                String text = "fb inter ad load error --" + adError.getErrorMessage() + " --- " + adError.getErrorCode();
                if (AppGlobals.initialized) {
                    Log.e("adError", "log: " + text);
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        AppGlobals.toast.setText(text);
                        AppGlobals.toast.show();
                    }
                }
            }

            // onLoaded runs before fbLoadCount is incremented. A show made from inside onLoaded
            // therefore counts fbShowCount first.
            @Override
            public void onAdLoaded(Ad ad) {
                AdCallback iAd = callback;
                if (iAd != null) {
                    iAd.onLoaded();
                }

                if (AppGlobals.initialized) {
                    Log.e("adError", "log: fb inter ad  onAdLoaded  success ");
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        AppGlobals.toast.setText("fb inter ad  onAdLoaded  success ");
                        AppGlobals.toast.show();
                    }
                }

                String str = positionId;
                UsageStats usageStats = AdManager.adCache.get(str);
                if (usageStats != null) {
                    usageStats.positionCode = str;
                }
                if (usageStats != null) {
                    usageStats.resetCounts();
                    usageStats.fbLoadCount++;
                }

            }
        }).build());
    }
}
