package app.vpn.data

import com.aldevel.cleaner.base.bean.BaseBean
import com.galtalor.vpn_seven.bean.VpnInfo

/**
 * An answer with a result goes to infoResult; any other answer's message goes to messages.
 */
class ResultPoster(private val bean: BaseBean<VpnInfo>, private val model: ServerListViewModel) : Runnable {
    override fun run() {
        if (bean.result != null) {
            model.infoResult.value = bean
        } else {
            model.messages.value = bean.message
        }
    }
}
