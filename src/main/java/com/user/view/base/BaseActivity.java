/*
 * Base for activity screens. It locks portrait orientation in onCreate and reports pause and
 * resume to the MobclickAgent statistics component. It turns the toolbar's home button into a back
 * press. initToolbar must be called after a subclass sets a content view containing R.id.toolbar.
 * The icon helper does nothing without a toolbar, and the elevation helpers do nothing without a
 * support action bar.
 */
package com.user.view.base;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.base.support.activity.AtActivity;
import com.base.support.utils.AtScreen;
import com.nuosheng.express.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AtActivity {

    /**
     * Null until initToolbar finds R.id.toolbar; stays null when the layout has none.
     */
    protected Toolbar toolbar;

    /**
     * 改变导航按钮图标
     */
    protected void changeNavigationIcon(int id) {
        // Calls before initToolbar, or on layouts without a toolbar, are silently ignored.
        if (toolbar != null) {
            toolbar.setNavigationIcon(id);
        }
    }

    /**
     * 初始化Toolbar
     */
    protected void initToolbar() {

        // Searches the current content view, so it must follow setContentView.
        toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {

            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Up-arrow clicks arrive as android.R.id.home in onOptionsItemSelected.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * 初始化toolbar阴影
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    protected void initToolbarElevation() {

        // Matches the @TargetApi level: below API 21 this does nothing. Otherwise 4 dp is
        // converted to pixels for the screen density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setElevation(AtScreen.dp2px(4.0f));
            }
        }
    }

    /**
     * 初始化toolbar阴影
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    protected void initToolbarElevation(int dp) {

        // Same as the fixed version, but takes the shadow height in dp from the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setElevation(AtScreen.dp2px(dp));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toolbar各个item 的点击回调
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;
        switch (item.getItemId()) {

            case android.R.id.home:
                // Routing through onBackPressed makes up behave exactly like back, including any
                // subclass override of it.
                onBackPressed();
                result = true;
                break;

            default:
                // All other menu ids are left to the superclass.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 通知统计组件页面暂停
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 通知统计组件页面恢复
        MobclickAgent.onResume(this);
    }
}
