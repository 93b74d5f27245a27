package app.vpn.data

import com.aldevel.cleaner.base.bean.BaseBean

/**
 * Hands an empty answer (no result) to serversLazy when the list request fails.
 */
class EmptyResultPoster(private val model: ServerListViewModel) : Runnable {
    override fun run() {
        model.serversLazy.value = BaseBean()
    }
}
