package com.albeza.albeza_v2.bean;

/**
 * Reply of the reset / change login password requests; the header says whether the new password was set.
 */
public class ForGetPwdInfo extends JsonHeader {
}
