/*
 * Base activity for VPN screens: it binds to VpnStateService, fetches a server profile over HTTP
 * on a worker thread, and starts, times out or stops the VPN while showing interstitial ads around
 * those steps. initView binds the service and defines the state listener, and initData creates
 * ServerListViewModel and starts getVpnInfo. connect() then waits for the model's infoResult, asks
 * for VPN consent through VpnService.prepare and hands a Bundle to the service. State changes from
 * the service come back through the listener, which calls the subclass's updateVpnUI, shows ads
 * and opens follow-up screens on resume. connState, profileInfo, the model and the countdown timer
 * are the state these steps share.
 */
package com.galtalor.vpn_seven.vpn

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ads.interstitial.AdCloseCallbackListener
import ads.interstitial.AdLoader
import ads.interstitial.AdManager
import ads.interstitial.AdRegistry
import ads.interstitial.FbInterstitialListener
import ads.interstitial.GoogleInterstitialListener
import ads.interstitial.LogAdListener
import ads.interstitial.ShowInterstitialTask
import app.ads.admob.AdMobInterstitialAd
import app.ads.facebook.FacebookInterstitialAd
import app.lifecycle.AnimUtils
import com.example.vpn.app.util.PreferenceHelper
import app.ads.AdConfig
import app.vpn.data.NullResultPoster
import app.vpn.data.ResultPoster
import app.vpn.data.VpnBeanListTypeToken
import app.vpn.data.VpnInfoTypeToken
import app.vpn.data.ServerListViewModel
import app.net.util.ContextHolder
import com.galtalor.vpn_seven.ui.PingTask
import com.aldevel.cleaner.base.bean.BaseBean
import com.aldevel.cleaner.base.view.BaseActivity
import com.galtalor.vpn_seven.R
import com.galtalor.vpn_seven.bean.VpnBean
import com.galtalor.vpn_seven.bean.VpnInfo
import com.galtalor.vpn_seven.ui.ReportActivity
import com.galtalor.vpn_seven.ui.SuccessActivity
import com.freetech.vpn.logic.VpnStateService
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Subclasses supply the binding type and updateVpnUI. Every UI refresh here goes through that one
 * method, which gets a state, a profile name, an error text and an error state.
 */
abstract class BaseVpnActivity<T : ViewBinding> : BaseActivity<T>() {
    /**
     * Request code for the VPN consent screen, matched again in onActivityResult. Results for any
     * other request code do not trigger a connect.
     */
    private val vpnPrepare = 8
    var connState = 0
    /**
     * Assigned in initData. connect(), getVpnInfo() and the fetch thread all dereference it, so
     * none of them may run before initData.
     */
    private lateinit var model: ServerListViewModel
    /**
     * At most one timer is live, because connect() cancels the previous one before creating a new
     * one and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built by connectVpn. It holds the serialized server profile and the id under key b01, which
     * currentServerId reads back. It is null until the first connectVpn.
     */
    private var profileInfo: Bundle? = null
    /**
     * Set when the bound service connects and cleared when it disconnects, so every use goes
     * through a null check or a safe call.
     */
    var vpnStateService: VpnStateService? = null
    /**
     * Registered in onServiceConnected, registered again in onStart and removed in onStop.
     */
    private lateinit var vpnStateChangeListener: VpnStateService.VpnStateListener
    /**
     * Its context is used to create the disconnect interstitials in disConnectVpn.
     */
    private lateinit var vpnConnOrDisAd: ContextHolder
    /**
     * Kept so onDestroy unbinds the same connection object that initView bound.
     */
    private lateinit var vpnConnectService: ServiceConnection
    /**
     * Does nothing when no timer is running, so connect(), onFinish and onDestroy can all call it.
     */
    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Packs the profile for the service, then either launches the consent screen or connects
     * directly. After consent, onActivityResult calls connect(), which observes infoResult again.
     * LiveData hands the held result to that new observer, so this method runs a second time, now
     * with prepare returning null.
     */
    private fun connectVpn(profile: VpnInfo) {
        profileInfo = Bundle()
        val clone = profile.toServerInfo()
        Log.e("aaa", "connect: ++++  UUID " + clone.uuid)
        profileInfo!!.putSerializable("profile", clone)
        profileInfo!!.putInt("b01", profile.id)
        // prepare returns null when this app already holds VPN consent; otherwise it returns the
        // intent of the system consent dialog.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, vpnPrepare)
        } else{
            // Skips the call while the service reports CONNECTED or CONNECTING with NO_ERROR, so a
            // repeat attempt does not restart a running connection.
            if (!isConnected){
                vpnStateService?.connect(profileInfo, true)
            }
        }
    }

    /**
     * With no service bound, the name becomes an empty string and the other three arguments are
     * null.
     */
    fun updateUI() {
        val profileName = if (vpnStateService?.profile != null) vpnStateService?.profile?.name else ""
        updateVpnUI(
            vpnStateService?.state,
            profileName,
            vpnStateService?.errorText,
            vpnStateService?.errorState
        )
    }

    /**
     * Shows CONNECTING at once, arms a 10 second timeout, then waits for the fetched profile or an
     * error message. It does not start the fetch itself. getVpnInfo must already have run
     * (initData does this) for infoResult or messages to emit.
     */
    fun connect() {
        updateVpnUI(
            VpnStateService.State.CONNECTING,
            "",
            "",
            VpnStateService.ErrorState.NO_ERROR
        )
        cancelTimer()
        // The timer runs 10000 ms with 1000 ms ticks, and only onFinish acts. Suppose the service
        // is still CONNECTING at 10 s: it gets TIME_OUT, is disconnected, and the UI shows
        // TIMEOUT. Reaching CONNECTED does not cancel the timer, so onFinish then only clears it.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // With no service bound, the timeout only clears the timer.
                if (vpnStateService != null &&
                    vpnStateService?.state != VpnStateService.State.CONNECTED
                ) {
                    vpnStateService?.setError(VpnStateService.ErrorState.TIME_OUT)
                    vpnStateService?.disconnect()
                    updateVpnUI(
                        VpnStateService.State.TIMEOUT,
                        "",
                        "",
                        VpnStateService.ErrorState.TIME_OUT
                    )
                }
                Log.e("aaa", "onFinish:  倒计时结束  " + vpnStateService?.state)
                cancelTimer()
            }
        }
        (countDownTimer as CountDownTimer).start()
        // A new observer receives the value already held, so a result fetched before connect() is
        // still delivered. The null that getVpnInfo sets while a fetch runs is skipped, and the
        // observer stays until a real result arrives.
        model.infoResult.observe(this) { profileBaseBean ->
            if (profileBaseBean != null) {
                Log.e(
                    "aaa",
                    "initData: vpn 详情 " + profileBaseBean.result + " "
                )
                (model.vpnInfo as MutableLiveData<Any?>).value = profileBaseBean.result
                connectVpn(profileBaseBean.result as VpnInfo)
                // Removing this owner's observers after the first result keeps a later value from
                // connecting a second time.
                model.infoResult.removeObservers(this@BaseVpnActivity)
            }
        }
        // Any emitted message marks the service unavailable and shows it in a dialog, once.
        model.messages.removeObservers(this)
        // The observer attaches to whatever object messages holds right now. getVpnInfo swaps in a
        // new MutableLiveData, so connect() must run after that call for this observer to see the
        // fetch's errors.
        model.messages.observe(this) { o ->
            if (vpnStateService != null) {
                vpnStateService?.setError(VpnStateService.ErrorState.SERVICE_UNAVAILABLE)
            }
            updateVpnUI(
                VpnStateService.State.DISABLED,
                "",
                getString(R.string.err_unreachable),
                VpnStateService.ErrorState.SERVICE_UNAVAILABLE
            )
            val builder = AlertDialog.Builder(this@BaseVpnActivity)
            builder.setMessage(o)
            builder.setPositiveButton(android.R.string.ok, null)
            builder.create().show()
        }
    }

    // 子页面实现的更新UI
    abstract fun updateVpnUI(
        state: VpnStateService.State?, name: String?,
        error: String?, errorState: VpnStateService.ErrorState?
    )

    /**
     * Returns the id stored by connectVpn. It returns 0 before any connect attempt or when the key
     * is absent.
     */
    fun currentServerId(): Int = if (profileInfo != null) profileInfo!!.getInt("b01", 0) else 0

    /**
     * Shows DISCONNECTING first. The actual disconnect then happens either at once or inside the
     * callback that ShowInterstitialTask receives 3 s later.
     */
    fun disConnectVpn() {
        // 状态变为 disconnecting
        updateVpnUI(
            VpnStateService.State.DISCONNECTING,
            "",
            "",
            VpnStateService.ErrorState.NO_ERROR
        )
        // While AdConfig.isSwitchingServer is set, the disconnect happens at once. Otherwise it runs in
        // the callback after the interstitial step.
        if (AdConfig.isSwitchingServer) {
            vpnStateService?.disconnect()
        } else {
            // 广告展示完成之后的回调检查vpn状态，决定是否跳转到vpn连接状态页
            val callback = Runnable {
                vpnStateService?.disconnect()
                // ReportActivity opens only if the state still reads CONNECTED at this point and
                // AdConfig.isSwitchingServer is not set.
                if (!AdConfig.isSwitchingServer) {
                    if (vpnStateService?.state === VpnStateService.State.CONNECTED) {
                        openActivity(ReportActivity::class.java)
                    }
                }
                // Refreshes from the service after the disconnect request, so the UI shows
                // whatever state the service now reports.
                updateUI()
            }
            val context = vpnConnOrDisAd.context
            val positions = AdManager.disconnectPositions
            // Empties AdRegistry.ads before this round of loads starts.
            AdRegistry.ads.clear()
            if (positions != null && positions.isNotEmpty()) {
                // The first position's positionId is the filter key, and it is passed to every ad
                // created below.
                val positionId = positions[0].positionId
                val list = AdManager.filterAvailable(positions, positionId)
                if (list.isNotEmpty()) {
                    // 按广告平台加载每个位置的插屏广告
                    for (position in list) {
                        // Only adv values FB and google create an ad; any other value is skipped.
                        // type_ratio is copied into showCount.
                        when (position.adv) {
                            "FB" -> {
                                val ad = FacebookInterstitialAd(context, position.pos_id, positionId)
                                ad.showCount = position.type_ratio
                                ad.load()
                                ad.callback = FbInterstitialListener(ad)
                            }
                            "google" -> {
                                val ad = AdMobInterstitialAd(context, position.pos_id, positionId)
                                ad.showCount = position.type_ratio
                                ad.load()
                                ad.callback = GoogleInterstitialListener(ad)
                            }
                        }
                    }
                }
            }
            // The 3000 ms delay gives the loads above time to progress. The task is posted on the
            // main thread even when no ad was created.
            Handler(Looper.getMainLooper()).postDelayed(ShowInterstitialTask(callback, this), 3000L)
        }
    }


    /**
     * Runs on the fetch thread and blocks on the network. It uses the saved id from the vpn
     * preferences. If there is no saved id, it fetches the server list, runs one PingTask per
     * server and picks a server from the results. It then requests that server's info and posts
     * the result, or a NullResultPoster on failure, to the model's main handler.
     */
    private fun getVpnId() {
        val context = this
        var id = PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE).getInt("vpnId", 0)
        Log.e("aaa", "getId: 保存的服务器id $id")
        // A stored id of 0 or below counts as no saved choice.
        if (id <= 0) {
            ServerListViewModel()
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            // The first trust manager is then cast to X509TrustManager.
            trustManagerFactory.init(null as KeyStore?)
            val x509TrustManager =
                trustManagerFactory.trustManagers[0] as X509TrustManager

            val client = OkHttpClient.Builder()
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(
                null,
                arrayOf<TrustManager>(x509TrustManager),
                SecureRandom()
            )
            client.sslSocketFactory(sslContext.socketFactory, x509TrustManager)
            val build = client.build()
            val myRequest = Request.Builder()
            myRequest.url("https://api.host.example/app/api/v1/c03/c0001")
            myRequest.addHeader("H001", "YOUR_PACKAGE_ID")
            myRequest.addHeader("H002", "")
            myRequest.addHeader("H003", "uuid-123")
            myRequest.addHeader("H004", "imei-123")
            myRequest.addHeader("H005", "en-US")
            myRequest.post(FormBody.Builder().build())
            val request = myRequest.build()
            // A non-success status or any exception yields a BaseBean from its no-argument
            // constructor, whose result then goes through the isNullOrEmpty check below.
            val profileLst: BaseBean<List<VpnBean>> = try {
                build.newCall(request).execute().use { resp ->
                    if (resp.isSuccessful) {
                        val respStr = resp.body!!.string()
                        Gson().fromJson<BaseBean<List<VpnBean>>>(respStr, VpnBeanListTypeToken().type)
                    } else {
                        BaseBean<List<VpnBean>>()
                    }
                }
            } catch (exception: Exception) {
                Log.e("fff", "getVpnList: $exception")
                BaseBean()
            }
            val list = profileLst.result
            if (!list.isNullOrEmpty()) {
                // 并发测速，最多等待30秒
                val es = Executors.newCachedThreadPool()
                for (task in list) {
                    es.submit(PingTask(0, task))
                }
                es.shutdown()
                // shutdown blocks new submissions. awaitTermination then waits until every task
                // ends or 30 s pass, and the code continues either way with whatever b05 values
                // are set by then.
                es.awaitTermination(30, TimeUnit.SECONDS)
                val lista = java.util.ArrayList<VpnBean>()
                for (vpnBean in list) {
                    // Only servers with b05 above 0 are candidates, and the lowest b05 wins. For
                    // example, b05 values of 0, 120 and 45 pick the server with 45. If no value is
                    // above 0, a random server from the full list is used.
                    if(vpnBean.b05>0){
                        lista.add(vpnBean)
                    }
                }
                val optionalBean = lista.minByOrNull { it.b05 }
                val server: VpnBean = optionalBean ?:list.random()
                id = server.b01
                Log.e("aa", "getVpnId: 最优服务器id ---  $id")
            } else {
                // With no or an empty result list, id 0 is appended to the info URL below.
                id = 0
            }
        }
        Log.e("aaa", "getVpnInfo: id  -------------------  $id")
        val model = model

        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        trustManagerFactory.init(null as KeyStore?)
        val x509TrustManager =
            trustManagerFactory.trustManagers[0] as X509TrustManager
        val locale: Locale
        // API 24 and later expose a locale list, and its first entry is used; older versions use
        // the single locale. toLanguageTag gives a form such as en-US for header H005.
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        val localStr = locale.toLanguageTag()
        // The id is appended as one more path segment after the list URL.
        val url = "https://api.host.example/app/api/v1/c03/c0001/$id"

        val client = OkHttpClient.Builder()
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(
            null,
            arrayOf<TrustManager>(x509TrustManager),
            SecureRandom()
        )
        client.sslSocketFactory(sslContext.socketFactory, x509TrustManager)
        val build = client.build()

        val myRequest = Request.Builder()
        myRequest.url(url)
        myRequest.addHeader("H001", "YOUR_PACKAGE_ID")
        myRequest.addHeader("H002", "")
        myRequest.addHeader("H003", "uuid-123")
        myRequest.addHeader("H004", "imei-123")
        myRequest.addHeader("H005", localStr)
        val pkg = context.packageName
        myRequest.addHeader("H006", pkg)
        myRequest.post(FormBody.Builder().build())
        val request = myRequest.build()
        try {
            // The body is parsed whatever the status code. Any exception from the call or from
            // parsing posts NullResultPoster instead of ResultPoster.
            build.newCall(request).execute().use { resp ->
                val profileInfo: BaseBean<VpnInfo> =
                    Gson().fromJson<BaseBean<VpnInfo>>(
                        resp.body!!.string(),
                        VpnInfoTypeToken().type
                    )
                Log.e("aaa", "getVpnInfo: $profileInfo")
                // The result reaches the model through its main handler, not directly from this
                // worker thread.
                model.mainHandler.post(ResultPoster(profileInfo, model))
            }
        } catch (e: Exception) {
            model.mainHandler.post(NullResultPoster(model))
        }
    }

    fun getVpnInfo() {
        // A fetch is pending while connState is 1 (set before the thread starts) or 2 (set on the
        // worker), so repeat calls are ignored. The end of the fetch and the CONNECTED state set it
        // back to 0; a failed thread start sets it to 3. The old answer is cleared, so connect()
        // waits for the new one.
        if (connState == 1 || connState == 2) return
        connState = 1
        model.infoResult.removeObservers(this)
        model.infoResult.value = null
        // A fresh messages object drops the value left by an earlier failed start.
        model.messages = MutableLiveData()
        try {
            // getVpnId blocks on the network and on up to 30 s of pings, so it runs on its own
            // thread. connState returns to 0 when getVpnId returns.
            Thread {
                connState = 2
                getVpnId()
                connState = 0
            }.start()
        } catch (e: Exception) {
            Log.e("aaa", "getVpnInfo: " + e.message)
            connState = 3
            // The error text becomes the initial value of messages, so a connect() that attaches
            // later shows it in the dialog.
            model.messages = MutableLiveData(e.message)
        }
    }

    /**
     * Starting the fetch here lets a profile be ready before the user calls connect().
     */
    override fun initData() {
        model =
            ViewModelProvider(this)[ServerListViewModel::class.java]
        getVpnInfo()
    }

    /**
     * Preloads ads for listPositions, defines the state listener and service connection, binds the
     * service, and on API 23 and later requests the listed permissions.
     */
    override fun initView() {
        vpnConnOrDisAd = ContextHolder(this)
        AdLoader.loadAds(this,AdManager.listPositions)
        vpnStateChangeListener = object : VpnStateService.VpnStateListener {
            override fun stateChanged() {
                Log.e("aaa", "initView: 改变后的状态 " + vpnStateService?.state)
                // On CONNECTED, the follow-up work is handed to the close callback of a
                // weighted-random loaded ad, or runs at once when no ad is loaded. That work
                // reloads ads, records the connect times and server, loads exit ads, refreshes the
                // UI and adds a resume observer.
                when (vpnStateService?.state) {
                    VpnStateService.State.CONNECTED -> {
                        connState = 0
                        //在这里加载广告
                        //显示广告
                        val runnable = Runnable {
                            AdLoader.loadAds(this@BaseVpnActivity,AdManager.listPositions)
                            AdConfig.connectedSince = System.currentTimeMillis()
                            AdConfig.lastConnectTime = System.currentTimeMillis()
                            AdConfig.connectedServer = vpnStateService?.profile

                            AdLoader.loadAds(this@BaseVpnActivity,AdManager.exitPositions)
                            updateUI()
                            // If the activity is already resumed when this observer is added, the
                            // registry delivers ON_RESUME at once. The first ON_RESUME runs
                            // resumeAction and returns, leaving the observer registered. The next
                            // ON_RESUME runs pendingAction and removes the observer. Other events
                            // are ignored.
                            lifecycle.addObserver(object : LifecycleEventObserver {
                                var resumeAction: Runnable? = Runnable {
                                    if (vpnStateService == null) {
                                        return@Runnable
                                    }
                                    if (vpnStateService?.state === VpnStateService.State.CONNECTED) {
                                        openActivity(SuccessActivity::class.java)  // 只有在前台展示才跳转
                                    }
                                }
                                var pendingAction: Runnable? = Runnable {
                                    AdLoader.loadedAds.let { adList ->
                                        if (adList.isNotEmpty()) {
                                            // Each loaded ad's showCount is passed as its weight,
                                            // and the returned index is used directly on
                                            // loadedAds.
                                            val index = AdManager.pickWeightedIndex(
                                                adList.map { it.showCount })
                                            val ad = AdLoader.loadedAds[index]
                                            ad.callback = LogAdListener()
                                            ad.show(this@BaseVpnActivity)
                                            // The two entries of randomPair are the enter and exit
                                            // animations.
                                            val anims = AnimUtils.randomPair()
                                            overridePendingTransition(anims[0], anims[1])
                                        }
                                    }
                                }

                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    if (event === Lifecycle.Event.ON_RESUME) {
                                        if (resumeAction != null) {
                                            resumeAction!!.run()
                                            resumeAction = null
                                            return
                                        } else if (pendingAction != null) {
                                            pendingAction!!.run()
                                            pendingAction = null
                                        }
                                        lifecycle.removeObserver(this)
                                    }
                                }
                            })
                        }
                        val ads = AdLoader.loadedAds
                        if (ads.isNotEmpty()) {
                            val index = AdManager.pickWeightedIndex(ads.map { it.showCount })
                            AdLoader.loadedAds[index].apply {
                                callback = AdCloseCallbackListener(runnable)
                                show(this@BaseVpnActivity)
                                val anims = AnimUtils.randomPair()
                                overridePendingTransition(anims[0], anims[1])
                            }
                        }else{
                            runnable.run()
                        }
                    }
                    else -> {
                        // Every state other than CONNECTED resets connectedSince to -1.
                        AdConfig.connectedSince = -1 // 重置显示时间
                        // A DISABLED state while AdConfig.isSwitchingServer is set starts a new connect()
                        // and clears the flag. Other states only refresh the UI.
                        if (AdConfig.isSwitchingServer && vpnStateService?.state === VpnStateService.State.DISABLED) {
                            connect()
                            AdConfig.isSwitchingServer = false
                        } else {
                            updateUI()
                        }
                    }
                }
            }
        }

        vpnConnectService = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                // In this in-process binding, the binder is the service's LocalBinder, and it
                // returns the service object itself.
                vpnStateService = (iBinder as VpnStateService.LocalBinder).service
                if (vpnStateService != null) {
                    vpnStateService!!.registerListener(vpnStateChangeListener)
                }
                if (vpnStateService != null) {
                    updateUI()
                    // A userTimeout of 0 falls back to a 10 second user timeout.
                    if (AdConfig.userTimeout == 0) {
                        vpnStateService?.setUserTimeout(10)
                    } else {
                        vpnStateService?.setUserTimeout(AdConfig.userTimeout)
                    }
                    val intent = intent
                    if (intent == null) {
                        return
                    }
                    // auto_connect is consumed once. It is reset to false on the activity's
                    // intent, so a later onServiceConnected for the same intent does not connect
                    // again.
                    val isAutoConnect = intent.getBooleanExtra("auto_connect", false)
                    if (!isAutoConnect) {
                        return
                    }
                    intent.putExtra("auto_connect", false)
                    updateUI()
                    // Relies on the fetch that initData started to supply the profile.
                    connect()
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
                // Afterwards every service use in this class sees null and is skipped.
                vpnStateService = null
            }
        }
        //开启服务 VPN 后台连接服务
        bindService(
            Intent(this, VpnStateService::class.java),
            vpnConnectService,
            BIND_AUTO_CREATE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All five permissions go in one request with code 10001 on API 23 and later.
            requestPermissions(
                arrayOf(
                    "android.permission.INTERNET",
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_WIFI_STATE",
                    "android.permission.WAKE_LOCK",
                    "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                ), 10001
            )
        }
    }

    /**
     * 是否已经连接
     */
    open val isConnected: Boolean
        get() = vpnStateService != null && vpnStateService?.errorState === VpnStateService.ErrorState.NO_ERROR
                && (vpnStateService?.state === VpnStateService.State.CONNECTED || vpnStateService?.state === VpnStateService.State.CONNECTING)

    /**
     * 是否正在连接
     */
    open val isConnecting: Boolean
        get() = vpnStateService?.state === VpnStateService.State.CONNECTING


    /**
     * Only RESULT_OK for vpnPrepare calls connect() again, which restarts the 10 s timer. After a
     * refusal, the timer from the first connect() keeps running and ends in TIMEOUT.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == vpnPrepare) {
            connect()
        }
    }

    override fun onDestroy() {
        // The binding made in initView is let go even when the service never connected or has
        // gone away.
        if (::vpnConnectService.isInitialized) {
            unbindService(vpnConnectService)
        }
        // Stops a pending timeout, so onFinish cannot reach the service or the UI after
        // destruction.
        cancelTimer()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Re-registers the listener that onStop removed. The refresh below catches state changes
        // that happened while the activity was stopped.
        if (vpnStateService != null) {
            vpnStateService!!.registerListener(vpnStateChangeListener)
        }
        updateUI()
    }

    override fun onStop() {
        // No state callbacks reach the activity between this point and the next onStart.
        if (vpnStateService != null) vpnStateService!!.unregisterListener(vpnStateChangeListener)
        super.onStop()
    }
}
