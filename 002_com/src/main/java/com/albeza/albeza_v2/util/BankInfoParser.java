package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.bean.BankAndCnapInfo;

import java.util.List;

/**
 * Picks the bank out of a bank-and-CNAPS lookup.
 */
public class BankInfoParser {

    /**
     * The first bank found, or null when the lookup found none.
     */
    public static BankAndCnapInfo.BodyBean parse(List<BankAndCnapInfo.BodyBean> body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        return body.get(0);
    }
}
