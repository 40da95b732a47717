package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2_jhmf.R;

/**
 * The icon of an account in the withdrawal and outgoing lists, by the account's type value.
 */
public class AccountIconUtil {

    /** The balance account ("BALANCE") has its own icon; every other account shows the profit icon. */
    public static int getAccountIcon(String accountTypeValue) {
        return "BALANCE".equals(accountTypeValue) ? R.mipmap.ic_account_balance : R.mipmap.ic_account_profit;
    }
}
