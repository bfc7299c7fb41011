/*
 * Binds QueryCourierFragment2's five views and routes clicks on the company name and the scan
 * button to its onClick. ButterKnife's DebouncingOnClickListener drops further clicks until the
 * first one has been handled on the main thread. unbind nulls the fields and removes both
 * listeners.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class QueryCourierFragment2_ViewBinding implements Unbinder {
  private QueryCourierFragment2 target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View courierComNameView;

  private View queryScanView;

  public QueryCourierFragment2_ViewBinding(final QueryCourierFragment2 target, View source) {
    this.target = target;

    View view;
    target.courierComLogo = Utils.findRequiredViewAsType(source, R.id.courier_com_logo, "field 'courierComLogo'", ImageView.class);
    // One lookup serves both the field and the listener, and the view is cast to its field type
    // afterwards.
    view = Utils.findRequiredView(source, R.id.courier_com_name, "field 'courierComName' and method 'onClick'");
    target.courierComName = Utils.castView(view, R.id.courier_com_name, "field 'courierComName'", TextView.class);
    courierComNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.queryNum = Utils.findRequiredViewAsType(source, R.id.query_num, "field 'queryNum'", EditText.class);
    target.queryTo = Utils.findRequiredViewAsType(source, R.id.query_to, "field 'queryTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query_scan, "field 'queryScan' and method 'onClick'");
    target.queryScan = Utils.castView(view, R.id.query_scan, "field 'queryScan'", ImageButton.class);
    queryScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QueryCourierFragment2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courierComLogo = null;
    target.courierComName = null;
    target.queryNum = null;
    target.queryTo = null;
    target.queryScan = null;

    // Removing the listeners stops clicks from reaching the fragment after its views are released.
    courierComNameView.setOnClickListener(null);
    courierComNameView = null;
    queryScanView.setOnClickListener(null);
    queryScanView = null;
  }
}
