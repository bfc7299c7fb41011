package com.user.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nuosheng.express.R;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseActivity;
import com.user.view.factory.FragmentFactory;

/**
 * Hosts the fragment whose tag Navigator put under Navigator.FRAGMENT_TAG. The intent is left as
 * it is, so the fragment reads its Bundle with getIntent().getBundleExtra(tag).
 */
public class ManagerFragmentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_fragment);
        initToolbar();
        if (savedInstanceState == null) {
            Object fragment = FragmentFactory.getInstance().createFragment(getIntent().getStringExtra(Navigator.FRAGMENT_TAG));
            // settings_fragment is a framework PreferenceFragment; all others are support fragments.
            if (fragment instanceof android.app.Fragment) {
                getFragmentManager().beginTransaction().add(R.id.fragment_container, (android.app.Fragment) fragment).commit();
            } else if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, (Fragment) fragment).commit();
            }
        }
    }
}
