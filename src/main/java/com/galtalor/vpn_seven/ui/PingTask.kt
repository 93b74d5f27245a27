/*
 * Runnable whose kind picks the job: 0 stores PingUtil.pingLatency of a VpnBean's ipAddress into
 * its b05, 1 refreshes a VpnListActivity's adapter, and any other kind throws.
 */
package com.galtalor.vpn_seven.ui

import app.net.util.PingUtil
import com.galtalor.vpn_seven.bean.VpnBean

internal class PingTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val vpnBean = target as VpnBean
                vpnBean.b05 = PingUtil.pingLatency(vpnBean.ipAddress)
            }
            1 -> {
                val activity = target as VpnListActivity
                activity.adapter.notifyDataSetChanged()
            }
            else -> throw NullPointerException()
        }
    }
}
