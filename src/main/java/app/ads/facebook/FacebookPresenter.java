/*
 * Adapts FacebookInterstitialAd to AdPresenter. setCallback writes to the wrapped ad, not the
 * inherited field. show forwards only when the SDK reports the ad as loaded, a check that
 * FacebookInterstitialAd.show repeats.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;

import app.ads.base.AdCallback;
import app.ads.base.AdPresenter;

public final class FacebookPresenter extends AdPresenter {

    public FacebookInterstitialAd ad;


    @Override
    public void show(Activity activity) {
        if (ad.interstitialAd.isAdLoaded())
            ad.show(activity);
    }

    @Override
    public void setCallback(AdCallback callback) {
        ad.callback = callback;
    }

    public FacebookPresenter(Context context, String adId, String positionId) {
        ad = new FacebookInterstitialAd(context, adId, positionId);
    }

}
