package app.tunnel.core.data;

/**
 * VPN protocols, each named by the identifier the server data uses.
 */
public enum VpnType {
    IKEV2_EAP("ikev2-eap");

    public final String identifier;

    VpnType(String identifier) {
        this.identifier = identifier;
    }
}
