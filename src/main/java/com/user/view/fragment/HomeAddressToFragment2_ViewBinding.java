/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view, casts it, stores it in the fragment and routes clicks
 * on the history, cancel and confirm views to onClick. unbind reverses this by clearing the fields
 * and detaching the click listeners, and it may run only once per binding.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.nuosheng.express.R;

public class HomeAddressToFragment2_ViewBinding implements Unbinder {
  private HomeAddressToFragment2 target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewHistory;

  private View viewSwitchCancel;

  private View viewSwitchOk;

  public HomeAddressToFragment2_ViewBinding(final HomeAddressToFragment2 target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    viewHistory = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses near-simultaneous
    // repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_cancel, "field 'switchCancel' and method 'onClick'");
    target.switchCancel = Utils.castView(view, R.id.switch_cancel, "field 'switchCancel'", TextView.class);
    viewSwitchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_ok, "field 'switchOk' and method 'onClick'");
    target.switchOk = Utils.castView(view, R.id.switch_ok, "field 'switchOk'", TextView.class);
    viewSwitchOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switchProvince = Utils.findRequiredViewAsType(source, R.id.switch_province, "field 'switchProvince'", WheelPicker.class);
    target.switchCity = Utils.findRequiredViewAsType(source, R.id.switch_city, "field 'switchCity'", WheelPicker.class);
    target.switchDistrict = Utils.findRequiredViewAsType(source, R.id.switch_district, "field 'switchDistrict'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    HomeAddressToFragment2 target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history = null;
    target.recyclerView = null;
    target.historyView = null;
    target.switchCancel = null;
    target.switchOk = null;
    target.switchProvince = null;
    target.switchCity = null;
    target.switchDistrict = null;

    // Listeners are detached so that the views no longer call back into the fragment.
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewSwitchCancel.setOnClickListener(null);
    viewSwitchCancel = null;
    viewSwitchOk.setOnClickListener(null);
    viewSwitchOk = null;
  }
}
