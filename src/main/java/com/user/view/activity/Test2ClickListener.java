/*
 * Click listener that passes the captured Test2Activity and the clicked view to the static
 * Test2Activity.createTimeLoad on every click.
 */
package com.user.view.activity;

import android.view.View;

final class Test2ClickListener implements View.OnClickListener {

    private final Test2Activity activity;

    private Test2ClickListener(Test2Activity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(Test2Activity activity) {
        return new Test2ClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        Test2Activity.createTimeLoad(activity, view);
    }
}
