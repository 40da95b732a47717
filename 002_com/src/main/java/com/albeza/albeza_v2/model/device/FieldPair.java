/*
 * Holds one labelled field: a code sent to the backend and a title shown on screen, plus four
 * optional text slots. Constructors fill from two to six values. Any slot a constructor skips
 * keeps its empty-string default, and every field has a plain getter and setter.
 */
package com.albeza.albeza_v2.model.device;

public class FieldPair {
    private String code;    // 发给后台的key
    private String title;   // 页面显示的key
    /**
     * Starting at "" means getters return an empty string, not null, when a shorter constructor is
     * used; setters or the longer constructors can still store null.
     */
    private String subtitle="";
    private String extra="";
    private String note= "";
    private String remark="";

    /**
     * subtitle, extra, note and remark keep their empty-string defaults.
     */
    public FieldPair(String code, String title) {
        this.code = code;
        this.title = title;
    }

    /**
     * note and remark stay at their empty-string defaults.
     */
    public FieldPair(String code, String title, String subtitle, String extra) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    public FieldPair(String code, String title, String subtitle, String extra, String note , String remark) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.note = note;
        this.remark = remark;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
