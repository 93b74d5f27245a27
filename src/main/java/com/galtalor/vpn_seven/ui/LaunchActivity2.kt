/*
 * Splash screen that sweeps a cover view across a text view while it loads ad and control
 * settings, and finishes once both the sweep and the ad step are done. Observing starts at once
 * and the animation 500 ms later, so ads load while the cover moves. A non-null ad-position result
 * leads to openAd, which shows one loaded ad picked by weight; that ad's dismissal or error, or
 * having no positions or no ads, calls gotoMain. The flags isUseGotoMain and animatorEnd let
 * whichever of gotoMain and the final frame comes second end the activity, the frame's path after
 * a further 1000 ms.
 */
package com.galtalor.vpn_seven.ui

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ads.interstitial.AdManager
import app.ads.base.AdCallback
import app.ads.base.AdPresenter
import app.lifecycle.AppGlobals
import app.ads.AdConfig
import app.binding.ActivityLaunchBinding
import app.vpn.data.ConfigViewModel
import com.aldevel.cleaner.base.view.BaseActivity
import com.galtalor.admodule.bean.Control
import com.galtalor.admodule.bean.ControlConfig
import com.galtalor.vpn_seven.R

class LaunchActivity2 : BaseActivity<ActivityLaunchBinding>() {
    private var versionName = ""
    private var tag = "tag"
    private lateinit var model: ConfigViewModel

    override fun initView() {

        try {
            // If the lookup throws, versionName keeps its initial value and the view model is
            // still built with it.
            versionName = this.packageManager.getPackageInfo(this.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        model = ViewModelProvider(
            this, ConfigViewModel.ConfigViewModelFactory(
                this.packageName, versionName
            )
        )[ConfigViewModel::class.java]
        val textView = findViewById<TextView>(R.id.text)
        // The 500 ms delay gives layout time to measure the text view before its width is read; if
        // the width is 0, every frame equals width and the end is marked at once.
        Handler(mainLooper).postDelayed(object : Runnable {
            override fun run() {
                Log.e("aaa", "onCreate: " + textView.width + "")
                val width = textView.width
                val animator = ValueAnimator.ofFloat(0f, width.toFloat())

                // Linear over 4000 ms, the cover moves evenly; with a width of 800 it sits at
                // translationX 400 after 2000 ms.
                animator.duration = 4000

                animator.interpolator = LinearInterpolator()

                animator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    // The linear animation's final frame reports exactly width, so this marks the end;
                    // that last frame does not move the cover.
                    if (animatedValue == width.toFloat()) {
                        animatorEnd = true
                        // If gotoMain has not run yet, this check does nothing, and gotoMain later
                        // finishes directly because animatorEnd is now true.
                        Handler(mainLooper).postDelayed(object : Runnable {
                            override fun run() {
                                if (isUseGotoMain) {
                                    this@LaunchActivity2.finish()
                                }
                            }
                        }, 1000)
                    } else {
                        mBinding.cover.translationX = animatedValue
                    }
                }

                animator.start()
            }
        }, 500)
        getConfig()
    }

    private fun getConfig() {
        // A null result skips ads entirely and heads for gotoMain; otherwise the positions in
        // it.pos are passed to AdManager before openAd reads AdManager.homePositions.
        model.adPositionResult.observe(this) {
            if (it == null) {
                gotoMain()
            } else {
                AdManager.loadPositions(it.pos)
                openAd()
            }
        }
        model.controlConfigResult.observe(this, ConfigObserver)
    }

    override fun getViewBinding(): ActivityLaunchBinding {
        return ActivityLaunchBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    /**
     * Set once gotoMain runs and never cleared; the delayed check after the last animation frame
     * reads it.
     */
    private var isUseGotoMain = false
    /**
     * Set by the animation's final frame; gotoMain finishes immediately only when this is already
     * true.
     */
    private var animatorEnd = false
    private fun gotoMain() {
        isUseGotoMain = true
        if (animatorEnd) {
            finish()
        }
    }

    private fun openAd() {
        val positions = AdManager.homePositions
        if (positions != null) {
            AdManager.loadAds(this, positions, object : AdManager.AdLoadCallback {
                override fun onAdsLoaded(ads: List<AdPresenter>) {
                    // The count is logged and toasted only after AppGlobals is initialized, and
                    // the toast appears only when this callback runs on the main thread.
                    val text = "加载成功的广告个数 --- " + ads.size
                    if (AppGlobals.initialized) {
                        Log.e("adError", "log: $text")
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            AppGlobals.toast.setText(text)
                            AppGlobals.toast.show()
                        }
                    }
                    if (ads.isNotEmpty()) {
                        // Weights follow the order of ads, one showCount per presenter, so the
                        // index from pickWeightedIndex maps straight back into ads.
                        val weights =
                            ads.mapTo(mutableListOf()) { it.showCount }
                        val idx = AdManager.pickWeightedIndex(weights)
                        val finalPresenter = ads[idx]
                        // When the activity is already finishing, this returns without showing an
                        // ad and without calling gotoMain.
                        if (isFinishing) return
                        finalPresenter.show(this@LaunchActivity2)
                        finalPresenter.setCallback(object : AdCallback() {
                            override fun onLoaded() {}
                            override fun onError(message: String?, code: Int?) {
                                val text =
                                    " ad load error --- " + message + "  ---  " + code
                                if (AppGlobals.initialized) {
                                    Log.e("adError", "log: $text")
                                    if (Looper.getMainLooper() == Looper.myLooper()) {
                                        AppGlobals.toast
                                            .setText(text)
                                        AppGlobals.toast.show()
                                    }
                                }
                                // An ad that fails to show goes on as if it had closed.
                                gotoMain()
                            }

                            override fun onDismissed() {
                                gotoMain()
                            }
                        })
                    } else {
                        gotoMain()
                    }
                }
            })
        } else {
            // No home positions: go on without an ad.
            gotoMain()
        }
    }

    /**
     * A null config is ignored entirely; otherwise the timeout and Control are updated on every
     * emission.
     */
    private object ConfigObserver : Observer<ControlConfig?> {
        override fun onChanged(t: ControlConfig?) {
            // A zero user_timeout leaves the current AdConfig.userTimeout unchanged; Control is
            // still initialised.
            if (t == null) return
            if (t.user_timeout != 0) {
                AdConfig.userTimeout = t.user_timeout
            }
            Control.INSTANCE.init(t)
        }
    }
}
