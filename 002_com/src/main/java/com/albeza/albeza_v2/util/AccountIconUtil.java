package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2_jhmf.R;

/**
 * Texts of the status codes the agent's terminal lists carry, and the icon of an account in the
 * withdrawal and outgoing lists.
 */
public final class AccountIconUtil {

    private AccountIconUtil() {
    }

    /** Activation status: "1" activated, "0" not activated; anything else "-". */
    public static String getActiveStatusText(String activeStatus) {
        return oneOrZero(activeStatus, "已激活", "未激活", "-");
    }

    /** Assessment period "1" to "4" as 第一期 to 第四期; anything else "". */
    public static String getExamineCycleText(String examineCycle) {
        if ("1".equals(examineCycle)) {
            return "第一期";
        } else if ("2".equals(examineCycle)) {
            return "第二期";
        } else if ("3".equals(examineCycle)) {
            return "第三期";
        } else if ("4".equals(examineCycle)) {
            return "第四期";
        }
        return "";
    }

    /** Assessment result: "1" reached, "0" not reached; anything else "". */
    public static String getStandardStatusText(String standardStatus) {
        return oneOrZero(standardStatus, "已达标", "未达标", "");
    }

    /** Reward status of an assessment stage: "1" granted, "0" not granted; anything else "". */
    public static String getExamineStatusText(String examineStatus) {
        return oneOrZero(examineStatus, "已发放", "未发放", "");
    }

    /** Deduction for a missed assessment: "1" deducted, "0" not deducted; anything else "". */
    public static String getReduceStatusText(String reduceStatus) {
        return oneOrZero(reduceStatus, "已扣款", "未扣款", "");
    }

    /** The text for "1", for "0", or for any other code. */
    private static String oneOrZero(String code, String one, String zero, String other) {
        if ("1".equals(code)) {
            return one;
        } else if ("0".equals(code)) {
            return zero;
        }
        return other;
    }

    /** The balance account ("BALANCE") has its own icon; every other account shows the profit icon. */
    public static int getAccountIcon(String accountTypeValue) {
        return "BALANCE".equals(accountTypeValue) ? R.mipmap.ic_account_balance : R.mipmap.ic_account_profit;
    }
}
