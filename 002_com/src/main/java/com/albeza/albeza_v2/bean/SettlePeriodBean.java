package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One option of a SettlePeriodPickerBuilder list (settlement period, account type, merchant
 * type): a title, a one-line explanation and the value the screen acts on.
 */
public class SettlePeriodBean implements Serializable {

    private String id;
    private String title;
    private String value;
    private String message;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
