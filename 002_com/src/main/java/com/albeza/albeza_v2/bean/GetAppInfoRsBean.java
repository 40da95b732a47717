package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * App info sent at launch: the newest and lowest supported versions with the download link and
 * notes, the update flag (0 = don't prompt), the agreement version, the server public key for
 * field encryption, and the domain settings (hostMap, the domain label "A"/"B" to use and to fall
 * back to).
 */
public class GetAppInfoRsBean implements Serializable {

    private int downFlag;
    private String downloadUrl;
    private String verDesc;
    private String version;
    private String lowestVersion;
    private String protocolVer;
    private String loginPubkey;
    private String hostMap;
    private String currentUseDomain;
    private String refreshUseDomain;

    public int getDownFlag() {
        return downFlag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVerDesc() {
        return verDesc;
    }

    public String getVersion() {
        return version;
    }

    public String getLowestVersion() {
        return lowestVersion;
    }

    public String getProtocolVer() {
        return protocolVer;
    }

    public String getLoginPubkey() {
        return loginPubkey;
    }

    public String getHostMap() {
        return hostMap;
    }

    public String getCurrentUseDomain() {
        return currentUseDomain;
    }

    public String getRefreshUseDomain() {
        return refreshUseDomain;
    }
}
