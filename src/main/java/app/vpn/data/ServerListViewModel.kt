/*
 * Fetches the server list with one blocking OkHttp POST on a worker thread, then posts the outcome
 * to the main thread through mainHandler. The first read of serversLazy starts this fetch; a
 * successful response posts VpnListParser with the body, and any other outcome posts
 * EmptyResultPoster.
 */
package app.vpn.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldevel.cleaner.base.bean.BaseBean
import com.galtalor.vpn_seven.bean.VpnBean
import com.galtalor.vpn_seven.bean.VpnInfo
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class ServerListViewModel : ViewModel() {
    // 服务器列表
    val serversLazy: MutableLiveData<BaseBean<List<VpnBean>>> by lazy {
        MutableLiveData<BaseBean<List<VpnBean>>>().apply { fetchVpnList() }
    }
    val infoResult = MutableLiveData<BaseBean<VpnInfo>>()
    var vpnInfo = MutableLiveData<VpnInfo>()
    var messages = MutableLiveData<String>()
    val mainHandler = Handler(Looper.getMainLooper())

    fun fetchVpnList() {
        // 系统默认的信任管理器
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // OkHttp's sslSocketFactory needs an X509TrustManager beside the socket factory, so the
        // first manager is cast and used for both.
        val trustManager = trustManagers[0] as X509TrustManager

        // 构建OkHttp客户端
        val builder = OkHttpClient.Builder().apply {
            sslSocketFactory(SSLContext.getInstance("SSL").apply {
                init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            }.socketFactory, trustManager)
        }
        val client = builder.build()
        val request = Request.Builder().apply {
            url("https://api.vpnservice.example/app/api/v1/c03/c0001")
            header("H001", "com.example.tunnelapp")
            header("H002", "")
            header("H003", "uuid-123")
            header("H004", "imei-123")
            header("H005", "en-US")
            post(FormBody.Builder().build())
        }.build()
        // execute blocks, so the call runs on a new thread; results go back via mainHandler so the
        // follow-up work runs on the main thread.
        thread {
            try {
                // use closes the response even if reading the body throws.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        response.body!!.string().also { responseData ->
                            mainHandler.post(VpnListParser(responseData, this))
                        }
                    } else {
                        // Another status gets the same empty answer as a failed call.
                        mainHandler.post(EmptyResultPoster(this))
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a connection or TLS failure, ends in the same empty
                // result as a bad status.
                Log.e("fff", "getVpnList: $e")
                mainHandler.post(EmptyResultPoster(this))
            }
        }
    }
}
