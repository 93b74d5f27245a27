/*
 * Sends two POST requests with the same package and version body as soon as the model exists, and
 * exposes each answer as read-only LiveData. A ViewModelProvider keeps one model per owner, so the
 * requests run once per owner. The two answers arrive on their own, in no fixed order.
 */
package app.vpn.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aldevel.cleaner.base.bean.BaseBean
import com.example.vpn.app.net.HttpClient
import com.galtalor.admodule.bean.AdPositionResult
import com.galtalor.admodule.bean.ControlConfig
import okhttp3.Request

/**
 * Fetches the ad positions and the control config once, when the model is created. A failed
 * request posts null.
 */
class ConfigViewModel(packageName: String, versionName: String) : ViewModel() {
    /**
     * Private mutable holders behind the read-only properties below. postValue works from any
     * thread, so the HTTP callbacks can write to them.
     */
    private val adPositionData = MutableLiveData<AdPositionResult?>()
    private val controlConfigData = MutableLiveData<ControlConfig?>()
    val adPositionResult: LiveData<AdPositionResult?> = adPositionData
    val controlConfigResult: LiveData<ControlConfig?> = controlConfigData

    init {
        val params = mapOf("package" to packageName, "version" to versionName)
        HttpClient.getInstance().postJson("https://api.host.example/app/api/v1/c01/c0001",
            object : HttpClient.HttpCallback<BaseBean<AdPositionResult>>() {
                // A body without a result also posts null, so observers cannot tell it apart from
                // a failure.
                override fun onSuccess(data: BaseBean<AdPositionResult>?) {
                    adPositionData.postValue(data?.result)
                }

                override fun onFailure(request: Request?, error: Exception?) {
                    adPositionData.postValue(null)
                }
            }, params)
        HttpClient.getInstance().postJson("https://api.host.example/app/api/v1/c02/c0001",
            object : HttpClient.HttpCallback<BaseBean<ControlConfig>>() {
                override fun onSuccess(data: BaseBean<ControlConfig>?) {
                    controlConfigData.postValue(data?.result)
                }

                override fun onFailure(request: Request?, error: Exception?) {
                    controlConfigData.postValue(null)
                }
            }, params)
    }

    class ConfigViewModelFactory(private val packageName: String, private val versionName: String) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so the provider must ask for ConfigViewModel, because the
         * unchecked cast fails for any other class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfigViewModel(packageName, versionName) as T
        }
    }
}
