package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.bean.JPush;

/**
 * Holds the push message that was opened while the main screen was not running, until the main
 * screen takes it.
 */
public class JPushData {

    private static final JPushData INSTANCE = new JPushData();
    private JPush jPushDataBean;

    public static JPushData getInstance() {
        return INSTANCE;
    }

    public void setJPushDataBean(JPush jPushDataBean) {
        this.jPushDataBean = jPushDataBean;
    }

    public JPush getJPushDataBean() {
        return jPushDataBean;
    }
}
