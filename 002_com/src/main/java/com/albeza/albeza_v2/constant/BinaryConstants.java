/*
 * Two int values, 1 and 2, and a memberless annotation with SOURCE retention that the compiler
 * discards.
 */
package com.albeza.albeza_v2.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BinaryConstants {

    public static final int binaryOneValue = 1;
    public static final int binaryTwoValue = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BinaryAnnotation {
    }
}
