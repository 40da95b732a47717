package com.albeza.albeza_v2.bean;

import com.albeza.common.lib.bean.Cityinfo;

import java.util.List;

/**
 * The region tree the address pickers offer (reqMerchantAreaList): the provinces, each with its
 * cities and their districts as children.
 */
public class ListNposAddressInfo extends JsonHeader {

    private List<Cityinfo> body;

    public List<Cityinfo> getBody() {
        return body;
    }

    public void setBody(List<Cityinfo> body) {
        this.body = body;
    }
}
