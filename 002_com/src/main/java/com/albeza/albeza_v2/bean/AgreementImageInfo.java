package com.albeza.albeza_v2.bean;

/**
 * Reply to the upload of the signed paid-service agreement picture (reqUploadAgreementImage):
 * only the header tells whether it was stored.
 */
public class AgreementImageInfo extends JsonHeader {
}
