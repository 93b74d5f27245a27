package com.galtalor.admodule.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import c.h.b.b.a.y.g_2
import com.galtalor.admodule.R

/**
 * Template of a Google native ad on a light gray background (layout ad_gg_template_gray).
 */
class TemplateViewGray(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Shows the ad's headline and body; a tap anywhere on the template is the ad's click.
     */
    fun setNativeAd(ad: g_2) {
        findViewById<TextView>(R.id.ad_headline).text = ad.headline
        findViewById<TextView>(R.id.ad_body).text = ad.body
        setOnClickListener { ad.performClick() }
    }
}
