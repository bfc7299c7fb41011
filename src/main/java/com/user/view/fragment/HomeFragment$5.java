/*
 * Map gesture listener that shows HomeFragment's center marker with a fade-and-grow animation when
 * the map settles, and fades it out when the map is scrolled. Both paths act only while the
 * presenter state is 0 and the marker view exists. The shared started flag alternates the two, so
 * each animation runs once per settle or scroll rather than on every callback.
 */
package com.user.view.fragment;

import android.view.View;

import com.amap.api.maps.model.AMapGestureListener;
import com.github.florent37.viewanimator.ViewAnimator;

class HomeFragment$5 implements AMapGestureListener {
    final HomeFragment homeFragment;

    HomeFragment$5(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Taps, presses, flings and touch down or up are ignored; only settling and scrolling drive
     * the marker.
     */
    @Override public void onDoubleTap(final float x, final float y) {
    }

    @Override public void onDown(final float x, final float y) {
    }

    @Override public void onFling(final float velocityX, final float velocityY) {
    }

    @Override public void onLongPress(final float x, final float y) {
    }

    @Override public void onMapStable() {
        // Skips when the marker is already shown, so repeated settle callbacks start no second
        // fade-in.
        if (this.homeFragment.presenter.getState() != 0 || this.homeFragment.centerMarkerView == null || this.homeFragment.started)
            return;
        // started becomes true only when the fade-in ends.
        ViewAnimator.animate(this.homeFragment.centerMarkerView).onStart(() -> this.homeFragment.centerMarkerView.setVisibility(View.VISIBLE)).onStop(() -> this.homeFragment.started = true).alpha(0.0f, 1.0f).scale(0.0f, 1.0f).duration(300).start();
    }

    @Override public void onScroll(final float distanceX, final float distanceY) {
        if (this.homeFragment.presenter.getState() != 0 || this.homeFragment.centerMarkerView == null || !this.homeFragment.started)
            return;
        // Cleared before the fade-out starts so later scroll callbacks do not start it again.
        // View.INVISIBLE keeps the marker's layout space.
        this.homeFragment.started = false;
        ViewAnimator.animate(this.homeFragment.centerMarkerView).onStop(() -> this.homeFragment.centerMarkerView.setVisibility(View.INVISIBLE)).alpha(1.0f, 0.0f).duration(300).start();
    }

    @Override public void onSingleTap(final float x, final float y) {
    }

    @Override public void onUp(final float x, final float y) {
    }
}
