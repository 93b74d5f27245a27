/*
 * Shared list of loaded interstitial ads that listeners fill and ShowInterstitialTask picks from.
 */
package ads.interstitial;

import app.ads.base.AdShower;

import java.util.ArrayList;

public final class AdRegistry {
    public static final AdRegistry instance = null;
    public static ArrayList<AdShower> ads = new ArrayList<AdShower>();
}
