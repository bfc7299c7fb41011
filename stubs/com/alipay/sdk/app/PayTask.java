// Stand-in for the Alipay payment SDK (billing, not served): answers every payment as cancelled by the user, unless a test calls answerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook only: makes pay() answer paid (resultStatus 9000, success "true").
     */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
