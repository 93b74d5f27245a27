/*
 * Fills a report screen from shared state in AdConfig. initData shows a native ad for an
 * interstitial position when one is selected. initView writes the connected server's name and the
 * elapsed connection time, then starts a background thread that resolves the server's address and
 * posts the numeric IP back to the UI thread. getViewBinding inflates the layout and builds the
 * binding that both init methods write through mBinding. All data comes from static fields, so
 * with no connected server the labels keep their layout defaults.
 */
package com.galtalor.vpn_seven.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.interstitial.AdManager;
import app.ads.AdConfig;
import app.binding.NativeAdLayoutBinding;

import app.tunnel.core.data.ServerInfo;

import com.aldevel.cleaner.base.view.BaseActivity;
import com.aldevel.cleaner.base.view.CommTitleView;
import com.galtalor.admodule.bean.Position;
import com.galtalor.admodule.nativead.NativeView;
import com.galtalor.vpn_seven.R;

import java.net.InetAddress;
import java.util.Locale;

/**
 * Report screen: shows the selected server's name, the time elapsed since AdConfig.lastConnectTime
 * and the resolved IP of the server address.
 */
public final class ReportActivity extends BaseActivity<NativeAdLayoutBinding> {


    @Override
    public void initData() {
        // A null selection means no ad is shown and the native ad view stays as inflated.
        Position ad = AdManager.selectAd(AdManager.interPositions);
        if (ad != null) {
            mBinding.nativeAd.show(ad.getAdv(),ad.getPos_id(),ad.getPositionId());
        }
    }

    @Override
    public void initView() {
        ServerInfo server = AdConfig.connectedServer;
        // With no connected server nothing is filled in and no resolve thread starts, so all
        // labels keep their layout text.
        if (server==null) {
            return;
        }
        mBinding.serverName.setText(server.name);

        // -1 means no start time has been recorded
        long time = (AdConfig.lastConnectTime==-1)?0 :System.currentTimeMillis() - AdConfig.lastConnectTime;

        // A zero (unrecorded start) or negative difference leaves connectTime at its layout
        // default. Example: 3,723,000 ms gives 3723000/1000/3600 = 1 hour, 3723000/60000%60 = 2
        // minutes and 3723000/1000%60 = 3 seconds, shown as 01h 02m 03s. Hours are not wrapped, so
        // 25 hours shows as 25h.
        if (time>0) {
            mBinding.connectTime.setText(String.format(Locale.getDefault(),"%02dh %02dm %02ds", time/1000/3600, time/60000%60, time/1000%60));
        }

        // Name resolution can wait on the network, which Android does not allow on the main
        // thread, so it runs on its own thread.
        new Thread(new ReportActivity.IpResolveTask(server,this, server)).start();
    }

    // Inflates the layout and binds the required views, failing on the first one that is missing
    @Override
    public NativeAdLayoutBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_report, null, false);
        // id is reassigned before each lookup, so if a lookup fails the exception below names
        // exactly the view that was missing.
        int id = R.id.commTitle;
        CommTitleView commTitle = root.findViewById(id);
        if (commTitle != null) {
            id = R.id.connectTime;
            TextView connectTime = root.findViewById(id);
            if (connectTime != null) {
                id = R.id.icon_server;
                ImageView iconServer = root.findViewById(id);
                if (iconServer != null) {
                    id = R.id.native_ad;
                    NativeView nativeAd = root.findViewById(id);
                    if (nativeAd != null) {
                        id = R.id.serverName;
                        TextView serverName = root.findViewById(id);
                        if (serverName != null) {
                            id = R.id.tv1;
                            TextView tv1 = root.findViewById(id);
                            if (tv1 != null) {
                                id = R.id.tv2;
                                TextView tv2 = root.findViewById(id);
                                if (tv2 != null) {
                                    id = R.id.tv_ip;
                                    TextView tvIp = root.findViewById(id);
                                    if (tvIp != null) {
                                        id = R.id.tvTime;
                                        TextView tvTime = root.findViewById(id);
                                        if (tvTime != null) {
                                            id = R.id.yuan1;
                                            ImageView yuan1 = root.findViewById(id);
                                            if (yuan1 != null) {
                                                id = R.id.yuan2;
                                                ImageView yuan2 = root.findViewById(id);
                                                if (yuan2 != null) {
                                                    // The cast requires the root element of
                                                    // activity_report to be a ConstraintLayout.
                                                    return new NativeAdLayoutBinding((ConstraintLayout) root, commTitle,
                                                            connectTime, iconServer, nativeAd, serverName, tv1, tv2,
                                                            tvIp, tvTime, yuan1, yuan2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id still holds that lookup's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Resolves serverInfo.ip off the main thread and hands the textual address to tvIp on the main
     * looper.
     */
    private static final class IpResolveTask implements Runnable {
        final private ReportActivity activity;
        final private ServerInfo serverInfo;
        IpResolveTask(ServerInfo serverInfo, ReportActivity activity, ServerInfo server) {
            this.serverInfo = serverInfo;
            this.activity = activity;
        }

        @Override
        public final void run() {
            try {
                // A literal IP string is parsed directly; a hostname triggers a lookup that throws
                // UnknownHostException when it cannot be resolved.
                InetAddress ip = InetAddress.getByName(serverInfo.ip);
                // Views may only be changed on the UI thread, so the result is posted to the main
                // looper.
                new Handler(activity.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        activity.mBinding.tvIp.setText(ip.getHostAddress());
                    }
                });
            } catch (Exception exception) {
                // On any failure tvIp keeps its current text and only a log entry is written.
                Log.e("aaa","initView: "+exception);
            }
        }
    }

}
