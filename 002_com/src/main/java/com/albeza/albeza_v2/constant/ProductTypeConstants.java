/*
 * Three upper-case product type codes and an empty marker annotation with default CLASS retention.
 */
package com.albeza.albeza_v2.constant;

public class ProductTypeConstants {

    public static final String productDcl = "DCL";
    public static final String productYcl = "YCL";
    public static final String productQb = "QB";

    public @interface ProductTypeAnnotation {

    }
}
