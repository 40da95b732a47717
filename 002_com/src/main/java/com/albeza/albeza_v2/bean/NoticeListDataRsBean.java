package com.albeza.albeza_v2.bean;

/**
 * One notice of reqNoticeListData: a site message with a number, a title, a short description
 * and the time it starts to show.
 */
public class NoticeListDataRsBean {

    public static class DataBean extends StationMessageInfoListRsBean.DataBean {
        private String noticeNo;
        private String title;
        private String description;
        private String startTime;

        public String getNoticeNo() {
            return noticeNo;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
