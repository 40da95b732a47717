package com.albeza.albeza_v2.bean;

/**
 * What the web page asks for through xlkcPhoto / xlkcPhotoAlbum: the photo item id, the OCR
 * channel, and which page asked ("ex", "pc", "sp"), which picks the JS function that gets the result.
 */
public class JSPhotoRsBean {

    private String mid;
    private String ocr;
    private String from;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOcr() {
        return ocr;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
