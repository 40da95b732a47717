/*
 * Holds one recognised side of an identity card: its side number plus eight text fields, of which
 * a given side fills only some. It writes them to a Parcel behind the request ID from LFCard, and
 * toString lists them all with that ID.
 */
package cn.welvarex.ocr.idcard.network;

import android.os.Parcel;

import cn.welvarex.ocr.LFCard;

/**
 * A recognised side of an identity card: the portrait side gives name to number, the emblem side
 * the authority and the validity.
 */
public class LFIDCard extends LFCard {
    /**
     * When LFIDCardResultPresenter fills this card, side is copied from the side argument of the
     * request, not read from the reply.
     */
    private int side;
    /**
     * LFIDCardResultPresenter sets each text field with JSONObject.optString, so a key missing
     * from the reply gives an empty string, not null.
     */
    private String name;
    private String gender;
    private String nation;
    private String birthday;
    private String address;
    private String number;
    private String authority;
    private String validity;

    /**
     * Write order is request ID, the side as an int, then name, gender, nation, birthday, address,
     * number, authority and validity; a reader must follow exactly this sequence, since the int
     * sits between two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getRequestID());
        dest.writeInt(side);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(number);
        dest.writeString(authority);
        dest.writeString(validity);
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Lists every field, including those the scanned side leaves empty, so a portrait side shows
     * authority= and validity= with nothing after them.
     */
    @Override
    public String toString() {
        return "LFIDCard{side=" + side + ", name=" + name + ", gender=" + gender + ", nation=" + nation
                + ", birthday=" + birthday + ", address=" + address + ", number=" + number
                + ", authority=" + authority + ", validity=" + validity + ", requestID=" + getRequestID() + "}";
    }
}
