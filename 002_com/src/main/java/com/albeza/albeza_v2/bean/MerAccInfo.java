/*
 * Models the settlement-account reply by inheriting the header from JsonHeader and adding a body
 * with a list of id-and-content items, a list of example photos, bank and account details, two
 * boolean item flags and a pair of fields for a change under review. The items are a plain list,
 * not a map, so finding a value by mri_id means scanning itemPrayer. Every nested class implements
 * Serializable, so the whole reply can go through Java serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant's settlement account (querySettleInfo): items keyed by mri_id (2 account name,
 * 3 card number, 6 ID number, 7 address, 15 region, 38 company account name), the photo examples,
 * the bank, account type and a change under review (reviewSettleDesc, reviewBatchNo).
 */
public class MerAccInfo extends JsonHeader {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Every body field has a setter, so code can build or edit a body locally as well as read one.
     */
    public static class BodyBean implements Serializable {
        /**
         * Neither the order nor the uniqueness of mri_id is enforced. If an id repeats, which
         * entry a scan returns depends on how it scans, and a missing id simply yields no match
         * rather than an error.
         */
        private List<ItemPrayerBean> itemPrayer;
        private List<ItemExampleListBean> itemExampleList;
        private String bankName;
        private String accountType;
        private String lawyerSettleType;
        /**
         * This field and reviewBatchNo are both null when nothing sets them, and a caller can read
         * that as no change under review.
         */
        private String reviewSettleDesc;
        private String reviewBatchNo;
        /**
         * Primitive booleans default to false, so an unset flag reads as false, not as unknown.
         */
        private boolean item11Status;
        private boolean item15Status;

        public List<ItemPrayerBean> getItemPrayer() {
            return itemPrayer;
        }

        public void setItemPrayer(List<ItemPrayerBean> itemPrayer) {
            this.itemPrayer = itemPrayer;
        }

        public List<ItemExampleListBean> getItemExampleList() {
            return itemExampleList;
        }

        public void setItemExampleList(List<ItemExampleListBean> itemExampleList) {
            this.itemExampleList = itemExampleList;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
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

        public String getReviewSettleDesc() {
            return reviewSettleDesc;
        }

        public void setReviewSettleDesc(String reviewSettleDesc) {
            this.reviewSettleDesc = reviewSettleDesc;
        }

        public String getReviewBatchNo() {
            return reviewBatchNo;
        }

        public void setReviewBatchNo(String reviewBatchNo) {
            this.reviewBatchNo = reviewBatchNo;
        }

        public boolean isItem11Status() {
            return item11Status;
        }

        public void setItem11Status(boolean item11Status) {
            this.item11Status = item11Status;
        }

        public boolean isItem15Status() {
            return item15Status;
        }

        public void setItem15Status(boolean item15Status) {
            this.item15Status = item15Status;
        }

        /** One settlement item: its id (mri_id) and value. */
        public static class ItemPrayerBean implements Serializable {
            /**
             * Held as a String, so matching compares text: an int id 2 must become "2" first, and
             * "02" does not equal "2".
             */
            private String mri_id;
            private String content;

            public String getMri_id() {
                return mri_id;
            }

            public void setMri_id(String mri_id) {
                this.mri_id = mri_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /** An example photo for one photo item. */
        public static class ItemExampleListBean implements Serializable {
            /**
             * An int, unlike the String mri_id, so comparing the two needs a conversion, and an
             * unset value reads as 0.
             */
            private int item_id;
            private String item_name;
            /**
             * photo_address and photo are separate strings with no format check, and an unset one
             * stays null.
             */
            private String photo_address;
            private String photo;
            private String remark;

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getPhoto_address() {
                return photo_address;
            }

            public void setPhoto_address(String photo_address) {
                this.photo_address = photo_address;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
