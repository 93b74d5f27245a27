package com.galtalor.vpn_seven.ads;

import ads.interstitial.AdManager;

import com.galtalor.admodule.bean.Cfg;
import com.galtalor.admodule.bean.Position;
import com.galtalor.admodule.bean.Positions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Ad positions as the ad configuration gives them. */
final class Ads {

    private Ads() {
    }

    static Position pos(String adv, int adType, String posId, int ratio) {
        return new Position(adType, adv, posId, posId, ratio, 1, "");
    }

    /** Loads the positions under key, as the splash loads the ad configuration. */
    static List<Position> load(String key, Position... positions) {
        List<Position> list = Arrays.asList(positions);
        AdManager.loadPositions(Collections.singletonMap(key, new Positions(new Cfg(), list, list, list)));
        return list;
    }
}
