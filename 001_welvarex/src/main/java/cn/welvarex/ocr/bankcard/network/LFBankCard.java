/*
 * Holds what a bank-card reply yields: bank name, card name, card type, card number and bank
 * identification number. It writes them to a Parcel after the request ID kept by LFCard, and
 * prints them all in toString.
 */
package cn.welvarex.ocr.bankcard.network;

import android.os.Parcel;

import cn.welvarex.ocr.LFCard;

/**
 * A recognised bank card.
 */
public class LFBankCard extends LFCard {
    /**
     * Each of the five fields stays null until its setter runs; nothing here checks or trims the
     * values.
     */
    private String bankName;
    private String cardName;
    private String cardType;
    private String cardNumber;
    private String bankIdentificationNumber;

    /**
     * Writes the request ID first, then the five strings in field order; whatever reads this
     * parcel must read them in that same order, or every later field shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getRequestID());
        dest.writeString(bankName);
        dest.writeString(cardName);
        dest.writeString(cardType);
        dest.writeString(cardNumber);
        dest.writeString(bankIdentificationNumber);
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankIdentificationNumber() {
        return bankIdentificationNumber;
    }

    public void setBankIdentificationNumber(String bankIdentificationNumber) {
        this.bankIdentificationNumber = bankIdentificationNumber;
    }

    /**
     * A field that was never set appears as the text null, for example cardType=null.
     */
    @Override
    public String toString() {
        return "LFBankCard{bankName=" + bankName + ", cardName=" + cardName + ", cardType=" + cardType
                + ", cardNumber=" + cardNumber + ", bankIdentificationNumber=" + bankIdentificationNumber
                + ", requestID=" + getRequestID() + "}";
    }
}
