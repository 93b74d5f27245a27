/*
 * Holds three mutable int settings named ad, content and index; the constructor sets all three and
 * each setter replaces one without range checks. It is separate from app.ads.AdConfig, whose
 * static flags MainActivity uses.
 */
package com.galtalor.admodule.bean;

public final class AdConfig {

    private int ad;
    private int content;
    private int index;

    public AdConfig(int ad, int content, int index) {
        this.ad = ad;
        this.content = content;
        this.index = index;
    }

    public final int getAd() {
        return this.ad;
    }

    public final int getContent() {
        return this.content;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setAd(int ad) {
        this.ad = ad;
    }

    public final void setContent(int content) {
        this.content = content;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
