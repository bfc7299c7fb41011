/*
 * Connects the annotated fields and click handler of AddressDetailsFragment2 to its inflated
 * layout. The constructor looks up each view by id, casts it into the fragment's field, and gives
 * the place text, location icon and submit button a debouncing listener that forwards to the
 * fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;

public class AddressDetailsFragment2_ViewBinding implements Unbinder {
  private AddressDetailsFragment2 target;

  private View personBaseEditView;

  private View locationView;

  private View submitView;

  public AddressDetailsFragment2_ViewBinding(final AddressDetailsFragment2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.personNameEdit = Utils.findRequiredViewAsType(source, R.id.person_name_edit, "field 'personNameEdit'", EditText.class);
    target.personPhoneEdit = Utils.findRequiredViewAsType(source, R.id.person_phone_edit, "field 'personPhoneEdit'", EditText.class);
    // One lookup serves both the field and the click listener; the view is kept here so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.person_base_edit, "field 'personBaseEdit' and method 'onClick'");
    target.personBaseEdit = Utils.castView(view, R.id.person_base_edit, "field 'personBaseEdit'", TextView.class);
    personBaseEditView = view;
    // The debouncing listener drops clicks that arrive before the previous click's handling has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", IconTextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.personDetailsEdit = Utils.findRequiredViewAsType(source, R.id.person_details_edit, "field 'personDetailsEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailsFragment2 target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNameEdit = null;
    target.personPhoneEdit = null;
    target.personBaseEdit = null;
    target.location = null;
    target.personDetailsEdit = null;
    target.submit = null;

    // Removing the listeners drops their reference to the fragment.
    personBaseEditView.setOnClickListener(null);
    personBaseEditView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
