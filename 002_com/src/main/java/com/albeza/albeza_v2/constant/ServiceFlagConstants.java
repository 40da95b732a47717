/*
 * Two string flags, "1" and "2", plus an empty marker annotation with default CLASS retention.
 */
package com.albeza.albeza_v2.constant;

public class ServiceFlagConstants {
    public static final String serviceFlagOne = "1";
    public static final String serviceFlagTwo = "2";

    public @interface ServiceFlagAnnotation {

    }
}
