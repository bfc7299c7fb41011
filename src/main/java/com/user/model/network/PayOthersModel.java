/*
 * Carries a single tradeSign string on top of whatever BaseResultModel supplies; it is null when
 * the key is absent.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

public class PayOthersModel extends BaseResultModel {

    private String tradeSign;

    public String getTradeSign() {
        return tradeSign;
    }

    public void setTradeSign(String tradeSign) {
        this.tradeSign = tradeSign;
    }

}
