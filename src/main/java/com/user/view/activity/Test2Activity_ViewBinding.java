/*
 * Assigns the nine annotated views of Test2Activity by id in its constructor and nulls them all in
 * unbind.
 */
package com.user.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.view.widget.HomeRoundHoleView;
import com.wang.avi.AVLoadingIndicatorView;

public class Test2Activity_ViewBinding implements Unbinder {
    private Test2Activity target;

    /**
     * Each findRequiredViewAsType throws if source has no view with that id or the view is not of
     * the requested class. The message names the field, so a layout change that renames or retypes
     * a view fails at binding time rather than later.
     */
    public Test2Activity_ViewBinding(Test2Activity target, View source) {
        this.target = target;

        target.waitingHoleView = Utils.findRequiredViewAsType(source, R.id.waiting_hole_view, "field 'waitingHoleView'", HomeRoundHoleView
            .class);
        target.waitingBack = Utils.findRequiredViewAsType(source, R.id.waiting_back, "field 'waitingBack'", IconTextView.class);
        target.waitingMore = Utils.findRequiredViewAsType(source, R.id.waiting_more, "field 'waitingMore'", IconTextView.class);
        target.waitingToolbar = Utils.findRequiredViewAsType(source, R.id.waiting_toolbar, "field 'waitingToolbar'", RelativeLayout
            .class);
        target.waitingLoading = Utils.findRequiredViewAsType(source, R.id.waiting_loading, "field 'waitingLoading'",
                AVLoadingIndicatorView.class);
        target.waitingLoadingImage = Utils.findRequiredViewAsType(source, R.id.waiting_loading_image, "field 'waitingLoadingImage'",
                ImageView.class);
        target.waitingAd = Utils.findRequiredViewAsType(source, R.id.waiting_ad, "field 'waitingAd'", ImageView.class);
        target.waitingMessage = Utils.findRequiredViewAsType(source, R.id.waiting_message, "field 'waitingMessage'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw IllegalStateException.
        // Afterwards every view field of the activity is null, so nothing may touch the views or
        // start their animations after this runs.
        Test2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.waitingHoleView = null;
        target.waitingBack = null;
        target.waitingMore = null;
        target.waitingToolbar = null;
        target.waitingLoading = null;
        target.waitingLoadingImage = null;
        target.waitingAd = null;
        target.waitingMessage = null;
        target.background = null;
    }
}
