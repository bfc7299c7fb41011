/*
 * Test screen with one button whose click, wired through ButterKnife's @OnClick, logs "hello"
 * through AtLog.
 */
package com.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.support.utils.AtLog;
import com.nuosheng.express.R;
import com.user.view.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @BindView(R.id.test)
    Button test;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }

    /**
     * Routes by view id; only R.id.test is bound here, so any other id falls through without
     * action.
     */
    @OnClick({R.id.test})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.test:
                AtLog.e("hello");
                doNothing();
                break;
        }
    }

    private void doNothing() {

    }
}
