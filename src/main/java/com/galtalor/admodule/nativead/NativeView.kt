/*
 * Shows one native ad inside a FrameLayout, either through the loader built in loadGoogleAd or
 * through a Facebook Audience Network NativeAd. show() stores the position and ad unit ids,
 * registers the view as a lifecycle observer and branches on the network name: the first branch
 * inflates a template and loads into it, and the second adds a NativeAdLayout and builds the ad
 * views in inflateAd once onAdLoaded fires. Requests, loads, shows and clicks raise counters on
 * the AdManager.adCache entry for positionId, and clicks hide the view at the CountLimits caps.
 * Error flags drive retries in onResume, and destroy runs on ON_DESTROY.
 */
package com.galtalor.admodule.nativead

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.interstitial.AdManager
import com.galtalor.admodule.R
import app.stats.CountLimits
import app.lifecycle.AppGlobals
import c.h.b.b.a.c_2
import c.h.b.b.a.e_2
import c.h.b.b.a.n
import c.h.b.b.a.y.g_2
import c.h.b.b.b.k.f_2
import c.h.b.b.e.a.bi2
import c.h.b.b.e.a.gh2
import c.h.b.b.e.a.gi2
import c.h.b.b.e.a.l5
import c.h.b.b.e.a.mh2
import c.h.b.b.e.a.sk2
import c.h.b.b.e.a.tk2
import c.h.b.b.e.a.ua
import c.h.b.b.e.a.wi2
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import androidx.core.util.Preconditions

class NativeView : FrameLayout, LifecycleObserver {
    /**
     * Only the template matching darkBg is ever assigned, in gGNativeView; reading the other one
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var templateTransparent: TemplateViewTransparent
    /**
     * Read once from the dark_bg attribute, darkBg picks the transparent layouts over the gray
     * ones on both networks and is not changed afterwards.
     */
    private var darkBg = false
    /**
     * ggLoadError and fbLoadError are set only in the error callbacks and are read by onResume to
     * decide whether to retry.
     */
    var ggLoadError = false
    var fbLoadError = false
    private lateinit var templateGray: TemplateViewGray
    /**
     * Replaced by each call to getFbNativeView; destroy and onResume check isInitialized because
     * the Google path never sets it.
     */
    lateinit var fbNativeAd: NativeAd
    /**
     * Set when the Google path delivers an ad; onResume treats null as having no ad yet, so a
     * retry happens only while it stays null.
     */
    private var ggUnifiedNativeAd: g_2? = null
    /**
     * positionId keys the AdManager.adCache entry that every counter goes to, and adUnitId is kept
     * for retries from onResume; both are empty until show() sets them.
     */
    private var positionId = ""
    private var adUnitId = ""

    /**
     * darkBg defaults to false when the attribute is absent, and recycle releases the TypedArray
     * after the single read.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NativeView, 0, 0)
        darkBg = typedArray.getBoolean(R.styleable.NativeView_dark_bg, false)
        typedArray.recycle()
    }

    private fun fBNativeView(adUnitId: String) {

        val nativeAdLayout = NativeAdLayout(context)
        // The id lets inflateAd look this container up later; retries from onResume go straight to
        // getFbNativeView and reuse this same container.
        nativeAdLayout.id = R.id.native_ad_container
        addView(nativeAdLayout)

        getFbNativeView(adUnitId)

    }

    /**
     * Sets up the loader for the transparent template: it counts the request, registers the ad
     * callback that fills templateTransparent and counts a show, attaches a listener that counts
     * loads and clicks or records an error, then builds the loader and sends one request. Each
     * RemoteException is caught at its own step, so a failed registration does not stop the later
     * steps.
     */
    private fun loadGoogleAd(
        adUnitId: String,
        templateTransparent: TemplateViewTransparent
    ) {
        var adLoader: e_2?

        val positionId = positionId

        // apply returns the cache entry, so resetCounts runs on it right after its positionCode is
        // set, and the second lookup then raises the counter; with no entry for positionId both
        // steps are skipped and nothing is counted. This pairing comes before every counter update
        // in the class.
        AdManager.adCache[positionId]?.apply {
            this.positionCode = positionId
        }?.resetCounts()
        AdManager.adCache[positionId]?.apply {
            googleRequestCount += 1
        }

        val context = context
        Preconditions.checkNotNull(context, "context cannot be null")
        val builderFactory =
            bi2(gi2.j.b, context, adUnitId, ua())
        // If the factory returns another type, this cast throws ClassCastException and no request
        // is made.
        val loaderBuilder = builderFactory.b(context, false) as wi2

        try {
            // With the object passed to this callback, the view stores it in ggUnifiedNativeAd,
            // becomes visible, hands it to the template and counts a show, so googleShowCount
            // rises here while googleLoadCount rises in g.
            loaderBuilder.R4(l5(g_2.a { unifiedNativeAd ->
                if (AppGlobals.initialized){
                    // Debug output appears only when AppGlobals.initialized is true; the log line
                    // is written on any thread, but the toast is touched only on the main thread.
                    Log.e(CONTENT_ERROR,"log: native_ad: show")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText("native_ad: show");
                        AppGlobals.toast.show();
                    }
                }

                ggUnifiedNativeAd = unifiedNativeAd
                visibility = VISIBLE
                templateTransparent.setNativeAd(unifiedNativeAd)
                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    googleShowCount += 1
                }
            })
            )
        } catch (e: RemoteException) {
            f_2.a3("Failed to add google native ad listener", e)
        }
        val adListener = object : c_2() {
            // Only this callback sets ggLoadError, which lets onResume retry while no ad has been
            // stored.
            override fun d(error: n?) {
                val mError = "native_ad: error: ${error?.b}"
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: $mError")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText(mError);
                        AppGlobals.toast.show();
                    }
                }
                ggLoadError = true

            }

            // Counts a load for the position; visibility is left alone here because the ad
            // callback sets it.
            override fun g() {
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: native_ad: loaded")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText("native_ad: loaded");
                        AppGlobals.toast.show();
                    }
                }

                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    googleLoadCount += 1
                }

            }

            // The click is counted before the limit check below, so the check already sees the new
            // click.
            override fun onAdClicked() {
                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    googleClickCount += 1
                }

                // A missing cache entry makes run return null, and null != false, so the ad stays
                // visible. The view is hidden once googleShowCount reaches maxGoogleShows or
                // googleClickCount reaches maxGoogleClicks. For example, with maxGoogleClicks 3, the third
                // click raises googleClickCount to 3, 3 > 3 is false, and the view goes GONE.
                val clickable = AdManager.adCache[this@NativeView.positionId]?.run {
                    CountLimits.maxGoogleShows > googleShowCount && CountLimits.maxGoogleClicks > googleClickCount
                } != false
                if (!clickable) {
                    visibility = View.GONE
                }
            }

            override fun h() {}
        }

        try {
            loaderBuilder.w0(gh2(adListener))
        } catch (e: RemoteException) {
            f_2.a3("Failed to set AdListener.", e)
        }

        // If building throws, adLoader becomes null and the safe calls below skip the request;
        // ggLoadError is not set by this failure, so onResume will not retry it.
        try {
            adLoader = e_2(context, loaderBuilder.S3())
        } catch (e: RemoteException) {
            f_2.U2("Failed to build AdLoader.", e)
            adLoader = null
        }


        val requestBuilder = sk2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = tk2(requestBuilder)

        try {
            // The call runs only when both adLoader and adLoader.b are non-null; otherwise nothing
            // is requested.
            adLoader?.b?.U0(mh2.a(adLoader.a, adRequest))
        } catch (e: RemoteException) {
            f_2.U2("Failed to load ad.", e)
        }

    }

    /**
     * Same steps as the overload above but writing the ad into templateGray; Kotlin picks the
     * overload from the static type of the template argument, which gGNativeView and onResume
     * choose by darkBg.
     */
    private fun loadGoogleAd(
        adUnitId: String,
        templateGray: TemplateViewGray
    ) {
        var adLoader: e_2?

        val positionId = positionId

        AdManager.adCache[positionId]?.apply {
            this.positionCode = positionId
        }?.resetCounts()
        AdManager.adCache[positionId]?.apply {
            googleRequestCount += 1
        }

        val context = context
        Preconditions.checkNotNull(context, "context cannot be null")
        val builderFactory =
            bi2(gi2.j.b, context, adUnitId, ua())
        val loaderBuilder = builderFactory.b(context, false) as wi2

        try {
            loaderBuilder.R4(l5(g_2.a { unifiedNativeAd ->
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: native_ad: show")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText("native_ad: show");
                        AppGlobals.toast.show();
                    }
                }

                ggUnifiedNativeAd = unifiedNativeAd
                visibility = VISIBLE
                templateGray.setNativeAd(unifiedNativeAd)
                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    googleShowCount += 1
                }
            })
            )
        } catch (e: RemoteException) {
            f_2.a3("Failed to add google native ad listener", e)
        }
        val adListener = object : c_2() {
            override fun d(error: n?) {
                val mError = "native_ad: error: ${error?.b}"
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: $mError")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText(mError);
                        AppGlobals.toast.show();
                    }
                }
                ggLoadError = true

            }

            override fun g() {
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: native_ad: loaded")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText("native_ad: loaded");
                        AppGlobals.toast.show();
                    }
                }

                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    googleLoadCount += 1
                }

            }

            override fun onAdClicked() {
                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    googleClickCount += 1
                }

                // Same limit rule as the overload above: the view goes GONE once googleShowCount
                // or googleClickCount reaches its cap, and a missing cache entry keeps it visible.
                val clickable = AdManager.adCache[this@NativeView.positionId]?.run {
                    CountLimits.maxGoogleShows > googleShowCount && CountLimits.maxGoogleClicks > googleClickCount
                } != false
                if (!clickable) {
                    visibility = View.GONE
                }
            }

            override fun h() {}
        }

        try {
            loaderBuilder.w0(gh2(adListener))
        } catch (e: RemoteException) {
            f_2.a3("Failed to set AdListener.", e)
        }

        try {
            adLoader = e_2(context, loaderBuilder.S3())
        } catch (e: RemoteException) {
            f_2.U2("Failed to build AdLoader.", e)
            adLoader = null
        }


        val requestBuilder = sk2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = tk2(requestBuilder)

        try {
            adLoader?.b?.U0(mh2.a(adLoader.a, adRequest))
        } catch (e: RemoteException) {
            f_2.U2("Failed to load ad.", e)
        }

    }
    /**
     * Log tag shared by every debug message in this class.
     */
    private val CONTENT_ERROR = "adError"
     /**
      * Inflates the template matching darkBg, fixes the height, logs the request and starts the
      * matching loadGoogleAd overload; the template field is assigned before loading, so onResume
      * can reuse it on a retry.
      */
     private fun gGNativeView(adUnitId: String){
         val view = if (darkBg){
             LayoutInflater.from(context).inflate(R.layout.ad_gg_template_transparent, this)
         } else
         {
             LayoutInflater.from(context).inflate(R.layout.ad_gg_template_gray, this)
         }

         // inflate with this as root attaches the layout and returns this view itself, so these
         // are the NativeView's own layout params and the findViewById calls below search its
         // children. The height becomes 170dp in whole pixels: at density 2.0, 2.0 * 170 + 0.5 =
         // 340.5, which toInt truncates to 340.
         val layoutParams = view.layoutParams
         // 170dp converted to pixels
         layoutParams.height = (context.resources.displayMetrics.density * 170f + 0.5f).toInt()
         if (AppGlobals.initialized){
            Log.e(CONTENT_ERROR,"log: native_ad: request")
            if(Looper.getMainLooper() == Looper.myLooper())
            {
                AppGlobals.toast.setText("native_ad: request");
                AppGlobals.toast.show();
            }
        }
        if (darkBg){
            templateTransparent =
                view.findViewById<TemplateViewTransparent>(R.id.templateSmall)
            loadGoogleAd(adUnitId, templateTransparent)
        } else {
            templateGray =
                view.findViewById<TemplateViewGray>(R.id.templateSmall2)
            loadGoogleAd(adUnitId, templateGray)
        }
    }

    /**
     * Counts a Facebook request, stores a fresh NativeAd for adUnitId in fbNativeAd and starts
     * loading it with the listener below; onResume calls this again to retry, which replaces the
     * previous NativeAd.
     */
    private fun getFbNativeView(adUnitId: String) {
        val positionId = positionId
        AdManager.adCache[positionId]?.apply {
            this.positionCode = positionId
        }?.resetCounts()
        AdManager.adCache[positionId]?.apply {
            fbRequestCount += 1
        }

        // Create a native ad request for the given placement ID
        fbNativeAd = NativeAd(context, adUnitId)
        // Create a native ad listener
        val nativeAdListener: NativeAdListener = object : NativeAdListener {

            // Only writes debug output; nothing is counted.
            override fun onMediaDownloaded(ad: Ad) {
                AppGlobals.apply {
                    if (initialized)
                    {
                        Log.e(CONTENT_ERROR,"log: fb native load click")
                        if(Looper.getMainLooper() == Looper.myLooper())
                        {
                            toast.setText("fb native load click")
                            toast.show()
                        }
                    }
                }
            }

            override fun onAdLoaded(ad: Ad?) {
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: fb native load success")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText("fb native load success");
                        AppGlobals.toast.show();
                    }
                }
                // With a null ad nothing is shown or counted, and fbLoadError keeps its value.
                if (ad == null) {
                    return
                }
                // The view becomes visible before inflateAd builds the content; the context must
                // be an Activity, or the cast throws ClassCastException.
                this@NativeView.visibility = View.VISIBLE
                inflateAd(context as Activity, fbNativeAd)

                // On this path a load counts as both a load and a show because the ad is shown at
                // once, and each counter gets its own resetCounts pair.
                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    fbLoadCount += 1
                }
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    fbShowCount += 1
                }

            }

            // Only this callback sets fbLoadError; onResume then retries while fbNativeAd reports
            // no loaded ad.
            override fun onError(ad: Ad?, adError: AdError) {
                val mError = "fb native load error ${adError.errorMessage} --- ${adError.errorCode}"
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: $mError")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText(mError);
                        AppGlobals.toast.show();
                    }
                }
                fbLoadError = true

            }

            override fun onAdClicked(ad: Ad?) {
                if (AppGlobals.initialized){
                    Log.e(CONTENT_ERROR,"log: fb native load click")
                    if(Looper.getMainLooper() == Looper.myLooper())
                    {
                        AppGlobals.toast.setText("fb native load click");
                        AppGlobals.toast.show();
                    }
                }
                // The click is counted before the check, so with maxFbClicks 2 the second click
                // raises fbClickCount to 2, 2 > 2 is false, and the view goes GONE.
                val positionId = this@NativeView.positionId
                AdManager.adCache[positionId]?.apply {
                    this.positionCode = positionId
                }?.resetCounts()
                AdManager.adCache[positionId]?.apply {
                    fbClickCount += 1
                }


                // Same rule as the Google path, checked against maxFbShows and maxFbClicks. A
                // missing cache entry keeps the ad visible.
                val clickable = AdManager.adCache[this@NativeView.positionId]?.run {
                    CountLimits.maxFbShows > fbShowCount && CountLimits.maxFbClicks > fbClickCount
                } != false
                if (!clickable) {
                    visibility = View.GONE
                }

            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }

        // Request an ad
        fbNativeAd.loadAd(
            fbNativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build()
        )
    }

    /**
     * Builds the Facebook ad UI: it unregisters earlier views of the ad, inflates the layout
     * matching darkBg into the container added by fBNativeView, fills the title, body and call to
     * action, then registers the views for interaction.
     */
    private fun inflateAd(activity: Activity, nativeAd: NativeAd) {
        AppGlobals.apply {
            if (initialized)
            {
                Log.e(CONTENT_ERROR,"log: FB -> native_ad: show")
                if(Looper.getMainLooper() == Looper.myLooper())
                {
                    toast.setText("FB -> native_ad: show")
                    toast.show()
                }
            }
        }
        // Unregister last ad
        nativeAd.unregisterView()
        // Looks up the container that fBNativeView added to this view.
        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.native_ad_container)
        val inflater = LayoutInflater.from(activity)

        // With attachToRoot false, inflate returns the inflated LinearLayout itself, which is then
        // added to the container by hand; the cast throws if the layout root is not a
        // LinearLayout.
        val adView : LinearLayout = if (darkBg){
            inflater.inflate(R.layout.fb_transparent_native_view, nativeAdLayout, false) as LinearLayout
        } else {
            inflater.inflate(R.layout.fb_gray_native_view, nativeAdLayout, false) as LinearLayout
        }
        nativeAdLayout.addView(adView)


        // MediaView for the icon
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_icon)

        // Create native UI using the ad metadata.
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<Button>(R.id.native_ad_call_to_action)


        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText


        // INVISIBLE hides the button but keeps its space, so the layout does not shift when the ad
        // has no call to action.
        sponsoredLabel.visibility = if(nativeAd.hasCallToAction()) {View.VISIBLE} else {View.INVISIBLE}
        sponsoredLabel.text = nativeAd.adCallToAction


        // Register the Title and CTA view for clicks
        // Define a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title and the call-to-action button go in the clickable list; the body text is
        // left out.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(sponsoredLabel)

        // The second argument is null, and the icon MediaView and the clickable list are passed
        // along with the inflated adView.
        nativeAd.registerViewForInteraction(
            adView,
            null,
            nativeAdMedia,
            clickableViews
        )

    }

    /**
     * Runs on ON_DESTROY only if show found a LifecycleOwner context; the isInitialized check is
     * needed because fbNativeAd stays unset when only the Google path ran.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy(){
        ggUnifiedNativeAd?.a()
        if (::fbNativeAd.isInitialized) {
            fbNativeAd.destroy()
        }

    }

    /**
     * Retries a network only after its error flag is set and no ad is held. ggLoadError is set
     * only by a loadGoogleAd listener, which runs after gGNativeView assigned the template for
     * darkBg, so the template read here is initialized; each retry counts another request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (ggUnifiedNativeAd == null && ggLoadError) {
            if (darkBg){
                loadGoogleAd(adUnitId, templateTransparent)
            } else {
                loadGoogleAd(adUnitId,templateGray)
            }
        }
        // isAdLoaded being false together with the error flag means the last request failed; the
        // retry reuses the existing container.
        if (::fbNativeAd.isInitialized && !fbNativeAd.isAdLoaded && fbLoadError) {
            getFbNativeView(adUnitId)
        }
    }

    /**
     * type must be exactly "google" or "FB"; any other value stores the ids and registers the
     * observer but loads nothing. The observer is added before loading: if the owner is already
     * resumed, addObserver delivers ON_RESUME at once, and on a first call both error flags are
     * still false, so onResume does nothing then.
     */
    fun show(type: String, adId: String, positionId: String){
        this.positionId = positionId
        this.adUnitId = adId
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        when(type){
            "google"->{

                gGNativeView(adId)
            }

            "FB"->{
                fBNativeView(adId)

            }
        }



    }
}
