/*
 * String flags "1" and "0" plus an empty annotation kept with default CLASS retention.
 */
package com.albeza.albeza_v2.constant;

public class CountFlagConstants {
    public static final String countFlagOne = "1";
    public static final String countFlagZero = "0";

    public @interface CountFlagAnnotation {

    }
}
