/*
 * Fills GuidePagesActivity's three view fields from a source view and clears them again. Each
 * lookup fails if the id is missing or has the wrong view type. unbind may succeed only once: it
 * nulls target first, so a second call throws.
 */
package com.user.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

import me.relex.circleindicator.CircleIndicator;

public class GuidePagesActivity_ViewBinding implements Unbinder {
    private GuidePagesActivity target;

    public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.fly = Utils.findRequiredViewAsType(source, R.id.fly, "field 'fly'", TextView.class);
    }

    @Override
    public void unbind() {
        GuidePagesActivity target = this.target;
        // A repeated unbind reaches this check with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.indicator = null;
        target.fly = null;
    }
}
