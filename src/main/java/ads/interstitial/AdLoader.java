/*
 * Builds the set of interstitial ads for one placement and collects those that finish loading into
 * the static loadedAds list. loadAds takes the position list, narrows it through
 * AdManager.filterAvailable, and creates one AdMob or Facebook ad per remaining entry. It starts
 * each ad's load and attaches a callback that reports the outcome. An ad is appended to loadedAds
 * only when its callback sees onLoaded, so the list fills asynchronously after loadAds returns.
 */
package ads.interstitial;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.ads.admob.AdMobInterstitialAd;
import app.ads.base.AdCallback;
import app.ads.base.AdShower;
import app.ads.facebook.FacebookInterstitialAd;
import app.lifecycle.AppGlobals;

import com.galtalor.admodule.bean.Position;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
    /**
     * Always null; every member used here is static and reached through the class.
     */
    public static final AdLoader instance = null;
    /**
     * Shared between loadAds, which clears it, and the onLoaded callbacks, which append to it. An
     * ad whose onLoaded fires more than once is added once per call.
     */
    public static ArrayList<AdShower> loadedAds = new ArrayList<AdShower>();

    public static final void loadAds(Context context, List<Position> adGroups) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cleared before the input checks, so an empty or null list still leaves no previously
        // loaded ads behind.
        loadedAds.clear();
        if (adGroups == null || adGroups.isEmpty()) return;
        
        // The first position's id is used as the group id for every ad created below.
        String adGroupId = adGroups.get(0).getPositionId();
        
        // The result is cast to ArrayList, so filterAvailable must return that concrete type here.
        ArrayList<Position> availablePositions = (ArrayList) AdManager.filterAvailable(adGroups, adGroupId);
        if (availablePositions.isEmpty()) return;

        for (Position position : availablePositions) {
            // Only the exact values google and FB are handled; any other network string is skipped
            // without error. A null value makes the String switch throw NullPointerException.
            switch (position.getAdv()) {
                case "google":
                    // The ad is built from this entry's own pos_id but the shared group id from
                    // the first entry.
                    AdMobInterstitialAd googleAd = new AdMobInterstitialAd(context, position.getPos_id(), adGroupId);
                    // type_ratio becomes the ad's showCount, which ShowInterstitialTask later uses
                    // as its weight when picking an ad to show.
                    googleAd.showCount = position.getType_ratio();
                    googleAd.load();
                    // This callback replaces any callback already on the ad. It is set after
                    // load() is called.
                    googleAd.callback = new AdCallback() {
                        @Override
                        public void onDismissed() {
                            String text = "inter google ad closed";
                            Intrinsics.checkNotNullParameter(text, "text");
                            // Logging and toasting happen only once AppGlobals.initialized is
                            // true, and the toast only on the main thread.
                            if (AppGlobals.initialized) {
                                Log.e("adError", "log: " + text);
                                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                    Toast toast = AppGlobals.toast;
                                    // A null shared toast throws
                                    // UninitializedPropertyAccessException, since the field is
                                    // treated as a late-initialized property.
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.setText(text);
                                    // Reads the shared field again before show, so the second
                                    // check guards the value in use at that point.
                                    toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.show();
                                }
                            }
                        }

                        @Override
                        public void onError(String message, Integer errorCode) {
                            // Null message or code becomes the text null. For example, message
                            // timeout and code 2 give inter google ad errorAd timeout---2.
                            String text = "inter google ad errorAd " + message + "---" + errorCode;
                            Intrinsics.checkNotNullParameter(text, "text");
                            if (AppGlobals.initialized) {
                                Log.e("adError", "log: " + text);
                                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                    Toast toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.setText(text);
                                    toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.show();
                                }
                            }
                        }

                        @Override
                        public void onLoaded() {
                            String text = "inter google ad loadedAd  success";
                            Intrinsics.checkNotNullParameter(text, "text");
                            if (AppGlobals.initialized) {
                                Log.e("adError", "log: " + text);
                                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                    Toast toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.setText(text);
                                    toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.show();
                                }
                            }
                            // Added after reporting and regardless of the initialized flag, so
                            // every successful load lands in loadedAds.
                            AdLoader.loadedAds.add(googleAd);
                        }
                    };
                    break;

                case "FB":
                    // Same construction as the google branch, using the Facebook ad class with the
                    // shared group id.
                    FacebookInterstitialAd fbAd = new FacebookInterstitialAd(context, position.getPos_id(), adGroupId);
                    // The weight for this ad, as with the google branch.
                    fbAd.showCount = position.getType_ratio();
                    fbAd.load();
                    // Replaces any callback already set on the ad, after load() has been started.
                    fbAd.callback = new AdCallback() {
                        @Override
                        public void onDismissed() {
                            String text = "inter FB ad closed";
                            Intrinsics.checkNotNullParameter(text, "text");
                            if (AppGlobals.initialized) {
                                Log.e("adError", "log: " + text);
                                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                    Toast toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.setText(text);
                                    toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.show();
                                }
                            }
                        }

                        @Override
                        public void onError(String message, Integer errorCode) {
                            // For example, message no fill and code 1001 give inter FB ad errorAd
                            // no fill---1001.
                            String text = "inter FB ad errorAd " + message + "---" + errorCode;
                            Intrinsics.checkNotNullParameter(text, "text");
                            if (AppGlobals.initialized) {
                                Log.e("adError", "log: " + text);
                                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                    Toast toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.setText(text);
                                    toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.show();
                                }
                            }
                        }

                        @Override
                        public void onLoaded() {
                            String text = "inter FB ad loadedAd  success";
                            Intrinsics.checkNotNullParameter(text, "text");
                            if (AppGlobals.initialized) {
                                Log.e("adError", "log: " + text);
                                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                                    Toast toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.setText(text);
                                    toast = AppGlobals.toast;
                                    if (toast == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("toast");
                                        throw null;
                                    }
                                    toast.show();
                                }
                            }
                            // As in the google branch, the ad joins loadedAds only on a successful
                            // load. Dismissal and error never remove it.
                            AdLoader.loadedAds.add(fbAd);
                        }
                    };
                    break;
            }
        }
    }
}
