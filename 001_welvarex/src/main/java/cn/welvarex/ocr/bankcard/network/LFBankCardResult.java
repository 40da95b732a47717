package cn.welvarex.ocr.bankcard.network;

/**
 * The data of a bank-card reply; the card is null when the reply holds no result.
 */
public class LFBankCardResult {
    private String requestId;
    private String status;
    private String imageId;
    private LFBankCard bankCard;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public LFBankCard getBankCard() {
        return bankCard;
    }

    public void setBankCard(LFBankCard bankCard) {
        this.bankCard = bankCard;
    }
}
