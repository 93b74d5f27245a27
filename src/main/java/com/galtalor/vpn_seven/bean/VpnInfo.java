/*
 * Turns a server record into the tunnel layer's ServerInfo. Gson fills id, country, ip, name,
 * password and certificate from JSON keys b01 to b06. toServerInfo copies them with a fixed MTU of
 * 1400 and a VPN type looked up from a constant identifier. Being Serializable, an instance can
 * also be passed whole through Java serialization.
 */
package com.galtalor.vpn_seven.bean;

import android.text.TextUtils;

import app.tunnel.core.data.ServerInfo;
import app.tunnel.core.data.VpnType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public final class VpnInfo implements Serializable {

    /**
     * Gson maps JSON keys b01 to b06 onto these six fields, so renaming a field does not change
     * its key.
     */
    @SerializedName("b01")
    private int id;
    @SerializedName("b02")
    private String country;
    @SerializedName("b03")
    private String ip;
    @SerializedName("b04")
    private String name;
    @SerializedName("b05")
    private String password;
    @SerializedName("b06")
    private String certificate;

    /**
     * uuid has no setter in this class. When it is null or empty, toServerInfo makes a new random
     * UUID on every call, so two calls give different values.
     */
    private String uuid;
    private final int mtu= 1400;

    private final String DEFAULT_VPN_TYPE = "ikev2-eap";


    public final ServerInfo toServerInfo() {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.id = this.id;
        if (TextUtils.isEmpty(uuid)) {
            serverInfo.uuid = UUID.randomUUID();
        } else {
            // A non-empty uuid must be in standard UUID text form, or UUID.fromString throws
            // IllegalArgumentException.
            serverInfo.uuid = UUID.fromString(uuid);
        }

        serverInfo.country = country;
        serverInfo.ip = ip;
        serverInfo.name = name;
        serverInfo.password =password ;

        serverInfo.mtu = mtu;
        VpnType[] types = VpnType.values();
        // Falls back to IKEv2 EAP when no type matches the identifier.
        serverInfo.vpnType = VpnType.IKEV2_EAP;

        int i = 0;

        // Scans the types in declaration order and stops at the first identifier equal to
        // DEFAULT_VPN_TYPE.
        for(int count = VpnType.values().length; i < count; ++i) {
         VpnType   protocol = types[i];
            if ((this.DEFAULT_VPN_TYPE).equals(protocol.identifier)) {
                serverInfo.vpnType = protocol;
                break;
            }
        }
        // certificate is not copied into ServerInfo, and flags are set to 0 on every call.
        serverInfo.flags = 0;
        return serverInfo;
    }


    public final String getCertificate() {
        return this.certificate;
    }

    public final String getCountry() {
        return this.country;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getName() {
        return this.name;
    }
    public final String getPassword() {
        return this.password;
    }


    public final void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        String text = "VpnInfo(id=" + this.id + ", country=" + this.country + ", ip=" + this.ip + ", name=" + this.name + ", password=" + this.password + ", certificate=" + this.certificate + ", uuid=" + this.uuid + ", mtu=" + this.mtu + ", DEFAULT_VPN_TYPE='" + this.DEFAULT_VPN_TYPE + "')";
        return text;
    }
}
