package com.albeza.albeza_v2.bean;

/**
 * The merchant privilege entry of the home page (reqMerYxMerNameAndOff).
 */
public class MerYxMerNameAndOffInfo extends JsonHeader {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /** showMerList: whether the privilege entry shows; ushareName: its name; isClick "1": it may be opened. */
    public static class Body {

        private boolean showMerList;
        private String ushareName;
        private String isClick;

        public boolean isShowMerList() {
            return showMerList;
        }

        public void setShowMerList(boolean showMerList) {
            this.showMerList = showMerList;
        }

        public String getUshareName() {
            return ushareName;
        }

        public void setUshareName(String ushareName) {
            this.ushareName = ushareName;
        }

        public String getIsClick() {
            return isClick;
        }

        public void setIsClick(String isClick) {
            this.isClick = isClick;
        }
    }
}
