package app.vpn.data

import com.aldevel.cleaner.base.bean.BaseBean
import com.galtalor.vpn_seven.bean.VpnBean
import com.google.gson.Gson

/**
 * Runs on the main thread: parses the server list answer and hands it to serversLazy.
 */
class VpnListParser(private val json: String, private val model: ServerListViewModel) : Runnable {
    override fun run() {
        model.serversLazy.value = Gson().fromJson<BaseBean<List<VpnBean>>>(json, VpnBeanListTypeToken().type)
    }
}
