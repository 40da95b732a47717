/*
 * Upper-case query type codes, stored as exact text, covering scopes such as all, self and
 * children and ordering codes such as DEFAULT_ORDER and CUR_MONTH_TRANS_DESC. An empty marker
 * annotation with default CLASS retention is included.
 */
package com.albeza.albeza_v2.constant;

public class QueryTypeConstants {
    public static final String queryAll = "ALL";
    /**
     * The stored text is "OFFICAL", and matching uses that exact spelling.
     */
    public static final String queryOfficial = "OFFICAL";
    public static final String queryChildren = "CHILDREN";
    public static final String queryQuery = "QUERY";
    public static final String querySelf = "SELF";
    public static final String queryOtherAll = "OTHERALL";
    public static final String queryDefaultOrder = "DEFAULT_ORDER";
    public static final String queryQuality = "QUALITY";
    public static final String queryCurMonthTransDesc = "CUR_MONTH_TRANS_DESC";

    public @interface QueryTypeAnnotation {
    }
}
