package com.albeza.albeza_v2.bean;

/**
 * Reply of reqLogout: the header says whether the server ended the session.
 */
public class LogoutRsBean extends JsonHeader {
}
