package ads.interstitial;

import android.app.Activity;

import app.ads.admob.AdMobAppOpenListener;
import app.ads.admob.AdMobAppOpenPresenter;
import app.ads.admob.AdMobInterstitialPresenter;
import app.ads.base.AdCallback;
import app.ads.base.AdPresenter;
import app.ads.facebook.FacebookPresenter;
import app.stats.CountLimits;
import app.stats.UsageStats;

import com.galtalor.admodule.bean.Position;
import com.galtalor.admodule.bean.Positions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The ad positions of the ad configuration, their daily counts in adCache, and the choice of a
 * position or an ad by weight.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    /**
     * One entry per position key, made by loadPositions.
     */
    public static final Map<String, UsageStats> adCache = new HashMap<String, UsageStats>();

    // Null until loadPositions fills them.
    public static List<Position> homePositions;
    public static List<Position> detailPositions;
    public static List<Position> videoPositions;
    public static List<Position> interPositions;
    public static List<Position> rewardPositions;
    public static List<Position> listPositions;
    public static List<Position> exitPositions;
    public static List<Position> disconnectPositions;

    private static final Random random = new Random();

    private AdManager() {
    }

    /**
     * Tags every position with its key, so the counts of all its ads go to that key's entry.
     */
    public static void loadPositions(Map<String, Positions> pos) {
        for (Map.Entry<String, Positions> entry : pos.entrySet()) {
            String key = entry.getKey();
            List<Position> positions = entry.getValue().getPosition();
            for (Position position : positions) {
                position.setPositionId(key);
            }
            if (!adCache.containsKey(key)) {
                UsageStats usageStats = new UsageStats();
                usageStats.positionCode = key;
                adCache.put(key, usageStats);
            }
            switch (key) {
                case "home":
                    homePositions = positions;
                    break;
                case "detail":
                    detailPositions = positions;
                    break;
                case "video":
                    videoPositions = positions;
                    break;
                case "inter":
                    interPositions = positions;
                    break;
                case "reward":
                    rewardPositions = positions;
                    break;
                case "list":
                    listPositions = positions;
                    break;
                case "exit":
                    exitPositions = positions;
                    break;
                case "disconnect":
                    disconnectPositions = positions;
                    break;
            }
        }
    }

    /**
     * The positions of positionId whose network is still under today's caps. A position with no
     * adCache entry is always available.
     */
    public static List<Position> filterAvailable(List<Position> positions, String positionId) {
        ArrayList<Position> available = new ArrayList<Position>();
        for (Position position : positions) {
            if (!positionId.equals(position.getPositionId())) {
                continue;
            }
            boolean underCaps = true;
            UsageStats usageStats = adCache.get(positionId);
            if (usageStats != null) {
                // Brings the counts to today before they are compared.
                usageStats.resetCounts();
                if ("google".equals(position.getAdv())) {
                    underCaps = usageStats.googleShowCount < CountLimits.maxGoogleShows && usageStats.googleClickCount < CountLimits.maxGoogleClicks;
                } else if ("FB".equals(position.getAdv())) {
                    underCaps = usageStats.fbShowCount < CountLimits.maxFbShows && usageStats.fbClickCount < CountLimits.maxFbClicks;
                }
            }
            if (underCaps) {
                available.add(position);
            }
        }
        return available;
    }

    /**
     * A random index, each with probability weight / sum. With all weights 0 every index is
     * equally likely.
     */
    public static int pickWeightedIndex(List<Integer> weights) {
        int sum = 0;
        for (Integer weight : weights) {
            sum += weight;
        }
        if (sum <= 0) {
            return random.nextInt(weights.size());
        }
        int rest = random.nextInt(sum);
        for (int i = 0; i < weights.size(); i++) {
            rest -= weights.get(i);
            if (rest < 0) {
                return i;
            }
        }
        return weights.size() - 1;
    }

    /**
     * One available position of the first entry's positionId, picked by ratio; null when there is
     * none.
     */
    public static Position selectAd(List<Position> positions) {
        if (positions == null || positions.isEmpty()) {
            return null;
        }
        List<Position> available = filterAvailable(positions, positions.get(0).getPositionId());
        if (available.isEmpty()) {
            return null;
        }
        ArrayList<Integer> weights = new ArrayList<Integer>();
        for (Position position : available) {
            weights.add(position.getRatio());
        }
        return available.get(pickWeightedIndex(weights));
    }

    /**
     * Loads one full-screen ad per available position and reports the loaded ones once every ad
     * has answered. With nothing to load it reports an empty list at once.
     */
    public static void loadAds(Activity activity, List<Position> positions, AdLoadCallback callback) {
        ArrayList<AdPresenter> presenters = new ArrayList<AdPresenter>();
        if (positions != null && !positions.isEmpty()) {
            String positionId = positions.get(0).getPositionId();
            for (Position position : filterAvailable(positions, positionId)) {
                AdPresenter presenter = null;
                if ("google".equals(position.getAdv())) {
                    // ad_type 2 is an app-open ad, any other type an interstitial.
                    if (position.getAd_type() == 2) {
                        presenter = new AdMobAppOpenPresenter(activity, position.getPos_id(), positionId);
                    } else {
                        presenter = new AdMobInterstitialPresenter(activity, position.getPos_id(), positionId);
                    }
                } else if ("FB".equals(position.getAdv())) {
                    presenter = new FacebookPresenter(activity, position.getPos_id(), positionId);
                }
                if (presenter != null) {
                    presenter.showCount = position.getType_ratio();
                    presenters.add(presenter);
                }
            }
        }
        LoadCollector collector = new LoadCollector(presenters.size(), callback);
        if (presenters.isEmpty()) {
            collector.report();
            return;
        }
        // Every callback is set before the first load starts.
        for (AdPresenter presenter : presenters) {
            presenter.setCallback(new CollectorCallback(collector, presenter));
        }
        for (AdPresenter presenter : presenters) {
            if (presenter instanceof AdMobAppOpenPresenter) {
                AdMobAppOpenPresenter appOpenPresenter = (AdMobAppOpenPresenter) presenter;
                c.h.b.b.a.w.a.load(activity, appOpenPresenter.adUnitId, new AdMobAppOpenListener(appOpenPresenter));
            } else if (presenter instanceof AdMobInterstitialPresenter) {
                ((AdMobInterstitialPresenter) presenter).interstitial.load();
            } else if (presenter instanceof FacebookPresenter) {
                ((FacebookPresenter) presenter).ad.load();
            }
        }
    }

    public interface AdLoadCallback {
        void onAdsLoaded(List<AdPresenter> ads);
    }

    /**
     * Counts the answers of one loadAds call and reports the loaded presenters, in the order they
     * loaded, exactly once.
     */
    private static final class LoadCollector {
        private final ArrayList<AdPresenter> loaded = new ArrayList<AdPresenter>();
        private final AdLoadCallback callback;
        private int waiting;
        private boolean reported;

        LoadCollector(int waiting, AdLoadCallback callback) {
            this.waiting = waiting;
            this.callback = callback;
        }

        void answer(AdPresenter presenter, boolean isLoaded) {
            if (reported) {
                return;
            }
            if (isLoaded) {
                loaded.add(presenter);
            }
            waiting--;
            if (waiting <= 0) {
                report();
            }
        }

        void report() {
            reported = true;
            callback.onAdsLoaded(loaded);
        }
    }

    /**
     * The load callback of one presenter until the caller sets its own.
     */
    private static final class CollectorCallback extends AdCallback {
        private final LoadCollector collector;
        private final AdPresenter presenter;

        CollectorCallback(LoadCollector collector, AdPresenter presenter) {
            this.collector = collector;
            this.presenter = presenter;
        }

        @Override
        public void onLoaded() {
            collector.answer(presenter, true);
        }

        @Override
        public void onError(String reason, Integer code) {
            collector.answer(presenter, false);
        }

        @Override
        public void onDismissed() {
        }
    }
}
