package com.albeza.albeza_v2.bean;

/**
 * One option of a filter list: the text shown and the value sent.
 */
public class AutoSelectItem {

    private String name;
    private String value;

    public AutoSelectItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
