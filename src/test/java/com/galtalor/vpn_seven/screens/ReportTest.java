/*
 * Checks what ReportActivity shows from the static AdConfig state: the connected server's name,
 * the time since lastConnectTime as hours, minutes and seconds, and the server address resolved to
 * a numeric IP.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.ads.AdConfig;
import app.tunnel.core.data.ServerInfo;

import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The report screen after a connection. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void showsServerElapsedTimeAndResolvedAddress() throws Exception {
        Host.reset();
        ServerInfo server = new ServerInfo();
        server.name = "DE Frankfurt";
        server.ip = "localhost";
        AdConfig.connectedServer = server;
        // 3725000 ms is 3600 + 120 + 5 seconds, which the screen shows as 01h 02m 05s.
        AdConfig.lastConnectTime = System.currentTimeMillis() - 3725000;
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertEquals("DE Frankfurt", ((TextView) report.findViewById(R.id.serverName)).getText().toString());
        assertEquals("01h 02m 05s", ((TextView) report.findViewById(R.id.connectTime)).getText().toString());
        TextView ip = report.findViewById(R.id.tv_ip);
        assertTrue(Host.runUntil(() -> ip.getText().toString().equals("127.0.0.1"), 10000));
    }
}
