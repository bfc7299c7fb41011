/*
 * Bridges PopupWindow's dismiss callback to the static HomeFragment.onPopupDismiss, called with
 * the fragment stored by create; the callback carries no arguments, so only that fragment is
 * passed.
 */
package com.user.view.fragment;

import android.widget.PopupWindow;

/**
 * Lambda Class for dismiss listener
 * HomeFragment.onPopupDismiss(HomeFragment fragment)
 *
 */
final class HomePopupDismissListener implements PopupWindow.OnDismissListener {
    private final HomeFragment fragment;

    private HomePopupDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static PopupWindow.OnDismissListener create(HomeFragment fragment) {
        return new HomePopupDismissListener(fragment);
    }

    @Override
    public void onDismiss() {
        HomeFragment.onPopupDismiss(fragment);
    }
}
