package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Photos of a merchant application (ID card, bank card, shop pictures...).
 */
public class PhotoInfo implements Serializable {
}
