package com.albeza.albeza_v2.bean;

/**
 * One entry of a shop list: its picture, its name and whether it is marked new.
 */
public class ShopInfo {

    private int img;
    private String name;
    private boolean showNew;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isShowNew() {
        return showNew;
    }
}
