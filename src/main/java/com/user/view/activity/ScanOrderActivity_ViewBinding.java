/*
 * Assigns the five annotated view fields of ScanOrderActivity from the inflated layout in its
 * constructor and nulls them again in unbind.
 */
package com.user.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;
import com.zhy.android.percent.support.PercentFrameLayout;

public class ScanOrderActivity_ViewBinding implements Unbinder {
    private ScanOrderActivity target;

    /**
     * Each lookup throws if source lacks the id or the view has another type, and the message
     * names the field, so layout ids and field types must match.
     */
    public ScanOrderActivity_ViewBinding(ScanOrderActivity target, View source) {
        this.target = target;

        target.scanFrame = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'scanFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scanQr = Utils.findRequiredViewAsType(source, R.id.scan_qr, "field 'scanQr'", RadioButton.class);
        target.scanBar = Utils.findRequiredViewAsType(source, R.id.scan_bar, "field 'scanBar'", RadioButton.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", PercentFrameLayout
            .class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind throws
        // IllegalStateException instead of running again.
        ScanOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scanFrame = null;
        target.toolbar = null;
        target.scanQr = null;
        target.scanBar = null;
        target.bottomLayout = null;
    }
}
