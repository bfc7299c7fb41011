/*
 * Binds the address form's views to an AddressToDetailsFragment2 and releases them again. The
 * constructor looks up the base layout, the three text inputs, the contact and region text views
 * and the submit button by id. It routes clicks on mail, main_edit and submit to the fragment's
 * single onClick(View), which tells them apart by view id. unbind() clears the fields and
 * listeners and may be called only once.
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

public class AddressToDetailsFragment2_ViewBinding implements Unbinder {
  private AddressToDetailsFragment2 target;

  /**
   * The three clickable views are kept so unbind() can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View viewMail;

  private View viewMainEdit;

  private View viewSubmit;

  public AddressToDetailsFragment2_ViewBinding(final AddressToDetailsFragment2 target, View source) {
    this.target = target;

    View view;
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    // Butterknife's required lookup throws if the id is absent, using this text to name the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.mail, "field 'mail' and method 'onClick'");
    target.mail = Utils.castView(view, R.id.mail, "field 'mail'", TextView.class);
    viewMail = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, since one handler serves all three views and
        // switches on its id.
        target.onClick(clicked);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_edit, "field 'mainEdit' and method 'onClick'");
    target.mainEdit = Utils.castView(view, R.id.main_edit, "field 'mainEdit'", TextView.class);
    viewMainEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detailsEdit = Utils.findRequiredViewAsType(source, R.id.details_edit, "field 'detailsEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressToDetailsFragment2 target = this.target;
    // A repeated unbind() call throws here, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseView = null;
    target.nameEdit = null;
    target.mail = null;
    target.phoneEdit = null;
    target.mainEdit = null;
    target.detailsEdit = null;
    target.submit = null;

    // Listeners are removed from the kept views so their callbacks no longer reach the fragment.
    viewMail.setOnClickListener(null);
    viewMail = null;
    viewMainEdit.setOnClickListener(null);
    viewMainEdit = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
