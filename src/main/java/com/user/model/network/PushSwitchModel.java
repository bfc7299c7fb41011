/*
 * Adds one String field, sw, to the inherited BaseResultModel fields; it stays null when no value
 * is set.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

public class PushSwitchModel extends BaseResultModel {

    private String sw;

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }
}
