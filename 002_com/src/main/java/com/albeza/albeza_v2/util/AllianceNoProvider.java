package com.albeza.albeza_v2.util;

import com.albeza.common.lib.SuperApplication;
import com.albeza.albeza_v2_jhmf.R;

/**
 * The alliance number (联盟编号) this build belongs to, from R.string.alliance_no.
 */
public class AllianceNoProvider {

    public static String getAllianceNo() {
        return SuperApplication.getContext().getString(R.string.alliance_no);
    }
}
