/*
 * Copies the logistics detail views (an image, two text fields and a recycler view) from an
 * inflated layout into the fragment's fields. It also routes clicks on the copy view to the
 * fragment's copyClick. The constructor does all lookups at once; unbind reverses them and may run
 * only once per binding.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class LogisticsDetailsFragment2_ViewBinding implements Unbinder {
  private LogisticsDetailsFragment2 target;

  /**
   * Holds the copy view so unbind can detach its listener; without it the anonymous listener,
   * which captures target, would stay attached to the view.
   */
  private View view2;

  public LogisticsDetailsFragment2_ViewBinding(final LogisticsDetailsFragment2 target,
      View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.name, "field 'name'", TextView.class);
    target.odd = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.odd, "field 'odd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.recycler_view,
        "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.nuosheng.express.R.id.copy, "method 'copyClick'");
    view2 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one burst
    // of taps yields one copyClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailsFragment2 target = this.target;
    // Clearing this.target first makes a second unbind fail fast instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.odd = null;
    target.recyclerView = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
