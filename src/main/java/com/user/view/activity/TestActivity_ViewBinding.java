/*
 * Binds TestActivity's button field and sends its clicks to onClick through a debouncing listener;
 * unbind clears the field and detaches the listener.
 */
package com.user.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    /**
     * Kept so unbind can remove the click listener even after the activity's field has been
     * cleared.
     */
    private View testView;

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onClick'");
        target.test = Utils.castView(view, R.id.test, "field 'test'", Button.class);
        testView = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread has
        // finished handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.test = null;

        testView.setOnClickListener(null);
        testView = null;
    }
}
