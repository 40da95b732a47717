package com.albeza.albeza_v2.util;

/**
 * Texts of the status codes the agent's terminal lists carry.
 */
public final class AccountIconUtil {

    private AccountIconUtil() {
    }

    /** Activation status: "1" activated, "0" not activated; anything else "-". */
    public static String getActiveStatusText(String activeStatus) {
        if ("1".equals(activeStatus)) {
            return "已激活";
        } else if ("0".equals(activeStatus)) {
            return "未激活";
        }
        return "-";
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
        if ("1".equals(standardStatus)) {
            return "已达标";
        } else if ("0".equals(standardStatus)) {
            return "未达标";
        }
        return "";
    }

    /** Reward status of an assessment stage: "1" granted, "0" not granted; anything else "". */
    public static String getExamineStatusText(String examineStatus) {
        if ("1".equals(examineStatus)) {
            return "已发放";
        } else if ("0".equals(examineStatus)) {
            return "未发放";
        }
        return "";
    }

    /** Deduction for a missed assessment: "1" deducted, "0" not deducted; anything else "". */
    public static String getReduceStatusText(String reduceStatus) {
        if ("1".equals(reduceStatus)) {
            return "已扣款";
        } else if ("0".equals(reduceStatus)) {
            return "未扣款";
        }
        return "";
    }
}
