/*
 * Shows one interstitial ad before running a pending action, or runs the action at once when
 * AdRegistry.ads is empty. The ad is picked by weight from its showCount through
 * AdManager.pickWeightedIndex. It gets an AdCloseRunnableListener, so its dismissal or error runs
 * the action.
 */
package ads.interstitial;

import android.app.Activity;

import app.ads.base.AdShower;
import app.lifecycle.AnimUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ShowInterstitialTask implements Runnable {
    public final Runnable action;
    public final Activity activity;

    public ShowInterstitialTask(Runnable action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Runnable runnable = this.action;
        Activity activity = this.activity;
        // Both must be non-null; either check throws before any ad is touched.
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean isEmpty = AdRegistry.ads.isEmpty();
        if (!isEmpty) {
            // Built in the same order as AdRegistry.ads, so the returned index addresses the
            // matching ad. For example, ads with showCount 3 and 1 give weights [3, 1].
            ArrayList<Integer> weights = new ArrayList<Integer>();
            Iterator<AdShower> iterator = AdRegistry.ads.iterator();
            while (iterator.hasNext()) {
                AdShower ad = iterator.next();
                weights.add(Integer.valueOf(ad.showCount));
            }
            int index = AdManager.pickWeightedIndex(weights);
            Object ad = AdRegistry.ads.get(index);
            Intrinsics.checkNotNullExpressionValue(ad, "resultAd[index]");
            AdShower resultAd = (AdShower) ad;
            // Replaces any callback the ad had, such as the listener that registered it, so the
            // action runs when this showing ends.
            resultAd.callback = new AdCloseRunnableListener(runnable);
            resultAd.show(activity);
            // enter and exit animations for the transition
            ArrayList<Integer> animationPair = AnimUtils.INSTANCE.randomPair();
            // The chosen ad stays in AdRegistry.ads and can be picked again.
            activity.overridePendingTransition(animationPair.get(0), animationPair.get(1));
        } else {
            // No loaded ad, so the action runs immediately on the calling thread.
            runnable.run();
        }
    }
}
