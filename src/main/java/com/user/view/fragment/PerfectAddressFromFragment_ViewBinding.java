/*
 * Binds the sender-address fragment's four input views and its submit button from a root view, and
 * sends submit clicks to the fragment's no-argument onClick(). The binder keeps the submit view so
 * that unbind() can remove its listener. unbind() also nulls the fragment's fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class PerfectAddressFromFragment_ViewBinding implements Unbinder {
  private PerfectAddressFromFragment target;

  private View submitView;

  public PerfectAddressFromFragment_ViewBinding(final PerfectAddressFromFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; mainEdit is a
    // TextView, unlike the EditText fields.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.mainEdit = Utils.findRequiredViewAsType(source, R.id.main_edit, "field 'mainEdit'", TextView.class);
    target.detailsEdit = Utils.findRequiredViewAsType(source, R.id.details_edit, "field 'detailsEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Debounced: further taps are ignored until the main thread re-enables clicks, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectAddressFromFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.phoneEdit = null;
    target.mainEdit = null;
    target.detailsEdit = null;
    target.submit = null;

    // Clearing the listener stops the view from holding the fragment captured by the anonymous
    // listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
