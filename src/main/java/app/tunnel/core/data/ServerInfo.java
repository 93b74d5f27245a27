package app.tunnel.core.data;

import java.io.Serializable;
import java.util.UUID;

/**
 * The profile handed to the VPN service in the "profile" extra. VpnInfo.toServerInfo fills it.
 */
public class ServerInfo implements Serializable {
    public int id;
    public UUID uuid;
    public String country;
    public String ip;
    public String name;
    public String password;
    public int mtu;
    public VpnType vpnType;
    public int flags;

    public ServerInfo() {
    }
}
