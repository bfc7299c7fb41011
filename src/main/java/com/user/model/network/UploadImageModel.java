/*
 * Adds one String field, dns, to the inherited BaseResultModel fields; it is null when unset.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

public class UploadImageModel extends BaseResultModel {
    private String dns;
    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }
}
