/*
 * Fills MyCouriersBaseFragment's tabLayout and viewpager fields from the inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.user.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class MyCouriersBaseFragment_ViewBinding implements Unbinder {
  private MyCouriersBaseFragment target;

  public MyCouriersBaseFragment_ViewBinding(MyCouriersBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouriersBaseFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
