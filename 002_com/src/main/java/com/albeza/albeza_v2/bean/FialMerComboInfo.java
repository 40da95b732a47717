package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A collection-service application as the review left it (reqMerchantFialMerCombo): every item
 * (photo, basic, business and settlement data) with its review status ("2" = rejected, must be
 * corrected), the merchant's data, the fee rates and limits, and the reason it failed. The lists
 * travel between the correction screens as Serializable extras.
 */
public class FialMerComboInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {
        private List<ItemPhotoBean> itemPhoto;
        private MerInfoBean merInfo;
        private List<ManagementBean> management;
        private List<ItemPrayerBean> itemPrayer;
        private List<RateListBean> rateList;
        private List<QuotaListBean> quotaList;
        private String merchantType;
        private String fialCause;

        public List<ItemPhotoBean> getItemPhoto() {
            return itemPhoto;
        }

        public void setItemPhoto(List<ItemPhotoBean> itemPhoto) {
            this.itemPhoto = itemPhoto;
        }

        public MerInfoBean getMerInfo() {
            return merInfo;
        }

        public void setMerInfo(MerInfoBean merInfo) {
            this.merInfo = merInfo;
        }

        public List<ManagementBean> getManagement() {
            return management;
        }

        public void setManagement(List<ManagementBean> management) {
            this.management = management;
        }

        public List<ItemPrayerBean> getItemPrayer() {
            return itemPrayer;
        }

        public void setItemPrayer(List<ItemPrayerBean> itemPrayer) {
            this.itemPrayer = itemPrayer;
        }

        public List<RateListBean> getRateList() {
            return rateList;
        }

        public void setRateList(List<RateListBean> rateList) {
            this.rateList = rateList;
        }

        public List<QuotaListBean> getQuotaList() {
            return quotaList;
        }

        public void setQuotaList(List<QuotaListBean> quotaList) {
            this.quotaList = quotaList;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getFialCause() {
            return fialCause;
        }

        public void setFialCause(String fialCause) {
            this.fialCause = fialCause;
        }

        /**
         * A photo item. mri_id names the kind (9/10 ID card front/back, 8 ID in hand, 11 bank card,
         * 16 live photo, 31 e-signature, others shop pictures); photo "1" means it must be taken
         * with the camera. filaPath is the local file of a new picture and service_picName its
         * name on the server after upload; example_photo is the drawable shown until then.
         */
        public static class ItemPhotoBean implements Serializable {
            private String mri_id;
            private String item_name;
            private String status;
            private String photo;
            private String filaPath;
            private String service_picName;
            private int example_photo;

            public String getMri_id() {
                return mri_id;
            }

            public void setMri_id(String mri_id) {
                this.mri_id = mri_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getFilaPath() {
                return filaPath;
            }

            public void setFilaPath(String filaPath) {
                this.filaPath = filaPath;
            }

            public String getService_picName() {
                return service_picName;
            }

            public void setService_picName(String service_picName) {
                this.service_picName = service_picName;
            }

            public int getExample_photo() {
                return example_photo;
            }

            public void setExample_photo(int example_photo) {
                this.example_photo = example_photo;
            }
        }

        /**
         * A text item of the application. mri_id names it (2 account name, 3 account number,
         * 4 bank, 6 ID number, 7 business address, 15 bank region, 34 licence number, 36 licence
         * address, 37 industry, 38 licence name, 42 bank mobile...). update is set by the app once
         * the user corrected it.
         */
        public static class ItemPrayerBean extends ManagementBean {
            private String subContent;

            public String getSubContent() {
                return subContent;
            }

            public void setSubContent(String subContent) {
                this.subContent = subContent;
            }
        }

        /**
         * A business item (the business address, mri_id 7, for small merchants).
         */
        public static class ManagementBean implements Serializable {
            private String mri_id;
            private String item_name;
            private String status;
            private String content;
            private boolean update;

            public String getMri_id() {
                return mri_id;
            }

            public void setMri_id(String mri_id) {
                this.mri_id = mri_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isUpdate() {
                return update;
            }

            public void setUpdate(boolean update) {
                this.update = update;
            }
        }

        /**
         * The merchant's basic and settlement data. accountType is "对公" (corporate) or "对私"
         * (private); lawyerSettleType "0" means the legal person settles to their own account.
         */
        public static class MerInfoBean implements Serializable {
            private String merchant_name;
            private String lawyer;
            private String sn;
            private String id_card_no;
            private String account_name;
            private String accountType;
            private String lawyerSettleType;
            private String bankName;
            private String agent_no;

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getLawyer() {
                return lawyer;
            }

            public void setLawyer(String lawyer) {
                this.lawyer = lawyer;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getLawyerSettleType() {
                return lawyerSettleType;
            }

            public void setLawyerSettleType(String lawyerSettleType) {
                this.lawyerSettleType = lawyerSettleType;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAgent_no() {
                return agent_no;
            }

            public void setAgent_no(String agent_no) {
                this.agent_no = agent_no;
            }
        }

        /**
         * One fee rate of the service.
         */
        public static class RateListBean implements Serializable {
            private String item_name; //支付方式，如 微信、支付宝
            private String rate;      //费率，如 0.38%

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        /**
         * One transaction limit of the service.
         */
        public static class QuotaListBean implements Serializable {
            private String item_name; //限额项，如 单笔限额、单日限额
            private String quota;     //限额（元）

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }
        }
    }
}
