/*
 * Opens the customer-service chat and closes itself: it reads an optional title from the Bundle
 * stored under its own class name, refreshes the user info held by UnicornUserInfo, launches the
 * Unicorn service screen and then finishes.
 */
package com.user.view.activity;

import android.os.Bundle;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.user.network.unicorn.UnicornUserInfo;
import com.user.view.base.BaseActivity;

/**
 * 在线客服：先把用户信息交给七鱼，再以 customerTitle 为标题打开客服会话
 */
public class QyCustomerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle data = getIntent().getBundleExtra(getClass().getName());
        // Without a Bundle the title stays null and is passed as null to both the service screen
        // and the consult source.
        String title = data != null ? data.getString("customerTitle") : null;
        UnicornUserInfo.getInstance().updateUserInfo();
        Unicorn.openServiceActivity(this, title, new ConsultSource(null, title, null));
        finish();
    }
}
