/*
 * Binds the address fragment's form views by id and routes clicks on the mail, area and submit
 * views to its onClick through debouncing listeners. unbind reverses both: it nulls the fragment's
 * fields and detaches the listeners, and it may run only once.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class PerfectAddressToFragment_ViewBinding implements Unbinder {
  private PerfectAddressToFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View mailView;
  private View mainEditView;
  private View submitView;

  public PerfectAddressToFragment_ViewBinding(final PerfectAddressToFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes surface here.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mail, "field 'mail' and method 'onClick'");
    target.mail = Utils.castView(view, R.id.mail, "field 'mail'", TextView.class);
    mailView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap on submit does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_edit, "field 'mainEdit' and method 'onClick'");
    target.mainEdit = Utils.castView(view, R.id.main_edit, "field 'mainEdit'", TextView.class);
    mainEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailsEdit = Utils.findRequiredViewAsType(source, R.id.details_edit, "field 'detailsEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerfectAddressToFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the view fields can be nulled through the local copy.
    this.target = null;

    target.nameEdit = null;
    target.mail = null;
    target.phoneEdit = null;
    target.mainEdit = null;
    target.detailsEdit = null;
    target.submit = null;
    target.baseView = null;

    mailView.setOnClickListener(null);
    mailView = null;
    mainEditView.setOnClickListener(null);
    mainEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
