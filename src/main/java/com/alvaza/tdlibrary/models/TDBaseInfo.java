package com.alvaza.tdlibrary.models;

import java.io.Serializable;

/**
 * Address of a dryer found on the local network. Passed in a Bundle, so it is Serializable.
 */
public class TDBaseInfo implements Serializable {
    private final String ip;
    private final String mac;

    public TDBaseInfo(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
