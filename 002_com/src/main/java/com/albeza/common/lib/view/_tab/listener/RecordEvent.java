package com.albeza.common.lib.view._tab.listener;

import java.util.Map;

/**
 * Filter chosen on the record screen: event "0" is for the transaction tab, "1" for the arrival
 * tab; the map holds the filter values by key.
 */
public class RecordEvent {

    private String event;
    private Map<Object, String> dataMap;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Map<Object, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<Object, String> dataMap) {
        this.dataMap = dataMap;
    }
}
