package com.albeza.common.lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the province / city / district tree: its id, its name and the regions under it.
 */
public class Cityinfo implements Serializable {

    private String id;
    private String city_name;
    private List<Cityinfo> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<Cityinfo> getChildren() {
        return children;
    }

    public void setChildren(List<Cityinfo> children) {
        this.children = children;
    }
}
