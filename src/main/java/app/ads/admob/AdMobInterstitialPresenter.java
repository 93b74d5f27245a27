/*
 * Adapts AdMobInterstitialAd to AdPresenter. setCallback writes straight onto the wrapped ad,
 * leaving the presenter's inherited callback unset. show is skipped until a load has stored an ad.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;

import app.ads.base.AdCallback;
import app.ads.base.AdPresenter;

public final class AdMobInterstitialPresenter extends AdPresenter {

    public AdMobInterstitialAd interstitial;

    @Override
    public void setCallback(AdCallback cb) {
        interstitial.callback = cb;
    }

    @Override
    public void show(Activity activity) {
        AdMobInterstitialAd ad = interstitial;
        if (ad.interstitial != null) {
            ad.show(activity);
        }
    }

    public AdMobInterstitialPresenter(Context context, String adId, String positionId) {
        interstitial = new AdMobInterstitialAd(context, adId, positionId);
    }

}
