/*
 * Adds no fields or methods; it carries only what JsonHeader declares.
 */
package com.albeza.albeza_v2.bean;

public class RealNameAuthenticationRsBean extends JsonHeader {
}
