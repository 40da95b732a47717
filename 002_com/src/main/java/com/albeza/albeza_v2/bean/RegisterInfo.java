package com.albeza.albeza_v2.bean;

/**
 * Reply of the registration request; the header says whether the account was created.
 */
public class RegisterInfo extends JsonHeader {
}
