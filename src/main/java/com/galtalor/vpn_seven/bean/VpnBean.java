/*
 * Holds one server record as fourteen mutable fields: five named b01 to b05, plus countryCode,
 * ipAddress, ratio, maxConn, onlineConn, region, serverName, status and type. The constructor sets
 * all of them at once. The getters and setters each read or replace one field without checks, and
 * toString prints every field in declaration order.
 */
package com.galtalor.vpn_seven.bean;

public final class VpnBean {

    private    int b01;
    private String b02;
    private String b03;
    private String b04;
    private int b05;
    private String countryCode;
    private String       ipAddress;
    private int ratio;
  /**
   * Nothing here keeps onlineConn within maxConn; each is set on its own by the constructor or its
   * setter.
   */
  private int    maxConn;
  private int    onlineConn;
    private String       region;
    private String       serverName;
 private  int status;
 private    int         type;

    /**
     * Arguments follow the field declaration order. Several neighbouring parameters share a type
     * (ratio, maxConn and onlineConn are all int), so a swapped pair still compiles and only shows
     * up later as wrong values.
     */
    public VpnBean(int b01, String b02, String b03, String b04,
                   int b05, String countryCode, String ipAddress, int ratio, int maxConn, int onlineConn, String region, String serverName, int status, int type) {
        this.b01 = b01;
        this.b02 = b02;
        this.b03 = b03;
        this.b04 = b04;
        this.b05 = b05;
        this.countryCode = countryCode;
        this.ipAddress = ipAddress;
        this.ratio = ratio;
        this.maxConn = maxConn;
        this.onlineConn = onlineConn;
        this.region = region;
        this.serverName = serverName;
        this.status = status;
        this.type = type;
    }


    public final int getB01() {
        return this.b01;
    }

    public final String getB02() {
        return this.b02;
    }

    public final String getB03() {
        return this.b03;
    }

    public final String getB04() {
        return this.b04;
    }

    public final int getB05() {
        return this.b05;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final int getMaxConn() {
        return this.maxConn;
    }

    public final int getOnlineConn() {
        return this.onlineConn;
    }

    public final int getRatio() {
        return this.ratio;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }


    /**
     * Setters store values as given, including null strings and negative ints.
     */
    public final void setB01(int b01) {
        this.b01 = b01;
    }

    public final void setB02(String b02) {
        this.b02 = b02;
    }

    public final void setB03(String b03) {
        this.b03 = b03;
    }

    public final void setB04(String b04) {
        this.b04 = b04;
    }

    public final void setB05(int b05) {
        this.b05 = b05;
    }


    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public final void setMaxConn(int maxConn) {
        this.maxConn = maxConn;
    }

    public final void setOnlineConn(int onlineConn) {
        this.onlineConn = onlineConn;
    }

    public final void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so a null region
        // prints as region='null' and the output begins like VpnBean(b01=1, b02='x', ...).
        String text = "VpnBean(b01=" + this.b01 + ", b02='" + this.b02 + "', b03='" + this.b03 + "', b04='" + this.b04 + "', b05=" + this.b05 + ", countryCode='" + this.countryCode + "', ipAddress='" + this.ipAddress + "', ratio=" + this.ratio + ", maxConn=" + this.maxConn + ", onlineConn=" + this.onlineConn + ", region='" + this.region + "', serverName='" + this.serverName + "', status=" + this.status + ", type=" + this.type + ')';
        return text;
    }
}
