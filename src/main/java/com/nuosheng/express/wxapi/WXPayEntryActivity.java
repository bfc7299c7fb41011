/*
 * Receives payment results through IWXAPI, forwards each result code as a PayCallBack on AtRxBus,
 * and closes itself right away, so it never stays on screen.
 */
package com.nuosheng.express.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.support.bus.AtRxBus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.user.bus.PayCallBack;

/**
 * 微信支付结果回调页：把结果码转成 PayCallBack 发给首页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent routes the incoming intent to onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launch
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode reaches subscribers; the other response fields are dropped.
        AtRxBus.getRxBus().post(new PayCallBack(resp.errCode));
    }
}
