/*
 * ButterKnife view binding for WelcomeActivity. The constructor finds the ad image and the ad
 * container in source and assigns them to the activity's fields. It also routes clicks on the
 * image to the activity's onClick.
 */
package com.user.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.nuosheng.express.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.image_welcome_ad, "field 'imageWelcomeAd' and method 'onClick'");
        target.imageWelcomeAd = butterknife.internal.Utils.castView(view, R.id.image_welcome_ad, "field 'imageWelcomeAd'", ImageView.class);
        // Kept so unbind can detach the click listener from the same view.
        imageClickView = view;
        // With the debouncing listener, a rapid second tap is ignored until the listener
        // re-enables itself.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.viewWelcomeAd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_welcome_ad, "field 'viewWelcomeAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second call to unbind throw.
        this.target = null;
        target.imageWelcomeAd = null;
        target.viewWelcomeAd = null;
        imageClickView.setOnClickListener(null);
        imageClickView = null;
    }

    private WelcomeActivity target;
    private View imageClickView;
}
