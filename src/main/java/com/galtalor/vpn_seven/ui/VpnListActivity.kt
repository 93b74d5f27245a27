/*
 * Lists VPN servers from ServerListViewModel in a RecyclerView and saves the tapped one to
 * preferences before closing. Each serversLazy emission rebuilds listData with a fixed first entry
 * labelled R.string.smart, followed by any results. It then hands the list to the adapter and
 * starts background pings, whose results appear when PingTask refreshes the adapter on the UI
 * thread. The title's right button shows loading again and calls fetchVpnList, whose result
 * arrives through the same observer.
 */
package com.galtalor.vpn_seven.ui

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.vpn.app.util.PreferenceHelper
import app.core.vpn.binding.ActivityVpnListBinding
import app.vpn.data.ServerListViewModel
import app.servers.VpnServerAdapter
import com.aldevel.cleaner.base.view.BaseActivity
import com.galtalor.vpn_seven.R
import com.galtalor.vpn_seven.bean.VpnBean
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class VpnListActivity : BaseActivity<ActivityVpnListBinding>() {
    private lateinit var vpnModel: ServerListViewModel
    private var listData = mutableListOf<VpnBean>()
    lateinit var adapter: VpnServerAdapter

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        vpnModel = ViewModelProvider(this)[ServerListViewModel::class.java]
        adapter = VpnServerAdapter();
        // The cast holds because mutableListOf builds an ArrayList.
        adapter.servers = listData as ArrayList<VpnBean>;//设置数据源
        adapter.context = this;
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false);//设置布局管理器
        mBinding.recyclerView.adapter = adapter;//设置适配器
        startLoading()
        vpnModel.serversLazy.observe(this) {
            onStopLoading()
            listData.clear()
            // The fixed entry goes in on every emission, so the list never drops below one item
            // even when result is null.
            listData.add(0, VpnBean(0, "", getString(R.string.smart), "", 0, "", "", 0, 1, 1, "", "", 0, 1))
            if (it.result != null) {
                listData.addAll(it.result)
            }
            // Latencies are filled in later on background threads, after the adapter is refreshed
            // below.
            // The pings go through a copy, as a refresh clears and refills listData meanwhile.
            pingTime(ArrayList(listData))
            adapter.servers = listData as ArrayList<VpnBean>
            adapter.notifyDataSetChanged()

        }

        adapter.itemClickListener = object : VpnServerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Positions index listData directly, so position 0 is the fixed first entry.
                val vpnBean = listData[position]

                val id = vpnBean.b01;
                // Each of the three edits is committed synchronously before finish runs, so vpnId,
                // serverName and changeServer are stored by the time this screen closes.
                val editor = PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE).edit()
                editor.putInt("vpnId", id)
                editor.commit()
                val country = vpnBean.b02;
                val editor2 = PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE).edit()
                editor2.putString("serverName", country)
                editor2.commit()
                val editor4 = PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE).edit()
                editor4.putBoolean("changeServer", true)
                editor4.commit()
                adapter.notifyDataSetChanged()
                finish()
            }
        }
    }

    override fun initData() {

        mBinding.commTitle.setRightClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                startLoading()
                vpnModel.fetchVpnList()
            }
        })
    }

    private fun pingTime(servers: MutableList<VpnBean>) {
        // A single entry means only the fixed first item is present, so there is nothing to ping.
        if (servers.size == 1) {
            return
        }
        val thread = Thread(Runnable {
            try {
                // A cached pool runs one ping per server concurrently; after shutdown the wait
                // lasts at most 30 seconds, and the refresh is posted whether or not every ping
                // finished.
                val executorService: ExecutorService = Executors.newCachedThreadPool()
                for (vpnBean in servers) {
                    executorService.submit(PingTask(0, vpnBean))
                }
                executorService.shutdown()
                executorService.awaitTermination(30, TimeUnit.SECONDS)
                runOnUiThread(PingTask(1, this@VpnListActivity))
            } catch (e: Exception) {
                Log.e("aa", "pingTime: $e")
            }
        })
        thread.start()
    }

    /**
     * These lifecycle overrides only log after the base call.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("aaa", "onDestroy: ")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.e("aaa", "onSaveInstanceState: ")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Log.e("aaa", "onSaveInstanceState:  --------- ")
    }

    override fun getViewBinding(): ActivityVpnListBinding {
        return ActivityVpnListBinding.inflate(layoutInflater);
    }

    override fun onPause() {
        super.onPause()

        Log.e("aaa", "onPause: ")
    }
}
