/*
 * Models one market entry: a name, start and end texts, a jump URL, two show switches held as
 * strings, and a list of text rows. Each row carries a current value and a total value along with
 * its type and label. Every value is a string, so any progress figure made from currentValue and
 * totalValue needs parsing first.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * Reply data of an agent request; Gson fills the fields the app reads.
 */
public class MarketShowListData {

    public static class DataBean {
        private String endText;
        private String jumpUrl;
        private String marketName;
        /**
         * showButton and showExpand are strings, so they are tested as text, not as booleans, and
         * they stay null when unset.
         */
        private String showButton;
        private String showExpand;
        private String starText;
        /**
         * Null when unset rather than empty, so a null check must come before any loop over the
         * rows.
         */
        private List<TextsBean> texts;
        public String getEndText() { return endText; }
        public void setEndText(String endText) { this.endText = endText; }
        public String getJumpUrl() { return jumpUrl; }
        public void setJumpUrl(String jumpUrl) { this.jumpUrl = jumpUrl; }
        public String getMarketName() { return marketName; }
        public void setMarketName(String marketName) { this.marketName = marketName; }
        public String getShowButton() { return showButton; }
        public void setShowButton(String showButton) { this.showButton = showButton; }
        public String getShowExpand() { return showExpand; }
        public void setShowExpand(String showExpand) { this.showExpand = showExpand; }
        public String getStarText() { return starText; }
        public void setStarText(String starText) { this.starText = starText; }
        public List<TextsBean> getTexts() { return texts; }
        public void setTexts(List<TextsBean> texts) { this.texts = texts; }

        public static class TextsBean {
            /**
             * A caller that divides currentValue by totalValue, for example "30" and "120" parsed
             * to 30/120 = 0.25, must guard against a zero total and non-numeric text itself,
             * because neither case is handled here.
             */
            private String currentValue;
            private String text;
            private String totalValue;
            private String valueType;
            private String valueTypeName;
            private String widthHigh;
            public String getCurrentValue() { return currentValue; }
            public void setCurrentValue(String currentValue) { this.currentValue = currentValue; }
            public String getText() { return text; }
            public void setText(String text) { this.text = text; }
            public String getTotalValue() { return totalValue; }
            public void setTotalValue(String totalValue) { this.totalValue = totalValue; }
            public String getValueType() { return valueType; }
            public void setValueType(String valueType) { this.valueType = valueType; }
            public String getValueTypeName() { return valueTypeName; }
            public void setValueTypeName(String valueTypeName) { this.valueTypeName = valueTypeName; }
            public String getWidthHigh() { return widthHigh; }
            public void setWidthHigh(String widthHigh) { this.widthHigh = widthHigh; }
        }
    }
}
