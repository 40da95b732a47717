package com.albeza.albeza_v2.bean;

/**
 * The users a terminal can be transferred to; check marks the one picked on the screen.
 */
public class ListTransferTerminalUserInfoRsBean {

    public static class DataBean extends ReceiverInfoRsBean.DataBean {
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
