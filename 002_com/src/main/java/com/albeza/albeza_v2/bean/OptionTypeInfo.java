package com.albeza.albeza_v2.bean;

/**
 * One choice of a filter or option list: the value sent, the text shown, and whether it is chosen.
 */
public class OptionTypeInfo {

    private String value;
    private String description;
    private boolean checked;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
