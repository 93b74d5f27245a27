/*
 * Checks VpnInfo.toServerInfo, which maps a server's JSON details onto a ServerInfo with a fixed
 * MTU and VPN type, keeping a stored UUID or making a fresh one. It also checks
 * PingUtil.pingLatency, which gives at least 1 ms for a host that answers and 0 for one that does
 * not resolve.
 */
package com.galtalor.vpn_seven.vpnflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.net.util.PingUtil;
import app.tunnel.core.data.ServerInfo;
import app.tunnel.core.data.VpnType;

import com.galtalor.vpn_seven.bean.VpnInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** The profile built from a server's details, and the ping that ranks servers. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    /**
     * Left unclosed so each test can close it with a brace or append a uuid field first.
     */
    private static final String DETAILS =
            "{\"b01\":3,\"b02\":\"Japan\",\"b03\":\"127.0.0.4\",\"b04\":\"JP Tokyo\",\"b05\":\"pw\",\"b06\":\"ca\"";

    @Test
    public void toServerInfoCopiesDetailsAndKeepsOrMakesUuid() {
        VpnInfo info = new Gson().fromJson(DETAILS + "}", VpnInfo.class);
        ServerInfo profile = info.toServerInfo();
        // b01 to b05 fill id, country, ip, name and password in that order, while mtu 1400 and
        // IKEV2_EAP come from toServerInfo itself.
        assertEquals("3 Japan 127.0.0.4 JP Tokyo pw 1400 " + VpnType.IKEV2_EAP, profile.id + " " + profile.country
                + " " + profile.ip + " " + profile.name + " " + profile.password + " " + profile.mtu + " " + profile.vpnType);
        // Without a stored uuid every call makes a new one, so two profiles built from the same
        // details differ.
        assertNotEquals(profile.uuid, info.toServerInfo().uuid);
        String uuid = "123e4567-e89b-12d3-a456-426614174000";
        VpnInfo stored = new Gson().fromJson(DETAILS + ",\"uuid\":\"" + uuid + "\"}", VpnInfo.class);
        assertEquals(UUID.fromString(uuid), stored.toServerInfo().uuid);
    }

    @Test
    public void pingLatencyIsAtLeastOneMsOrZeroWithoutAnswer() {
        assertTrue(PingUtil.pingLatency("127.0.0.1") >= 1);
        assertEquals(0, PingUtil.pingLatency("host.invalid"));
    }
}
