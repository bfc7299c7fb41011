/*
 * Binds CertificationFragment's two EditTexts, two ImageViews and submit Button to views in the
 * given root. Utils fails fast when a required id is missing or has the wrong type. The two
 * ImageViews and the Button share one click path: each gets a DebouncingOnClickListener that
 * forwards to target.onClick, which switches on the view id. unbind reverses all of this and may
 * be called only once.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class CertificationFragment_ViewBinding implements Unbinder {
  private CertificationFragment target;

  /**
   * Each clickable view is held here, apart from the target's fields, so unbind can still remove
   * its listener after those fields are nulled.
   */
  private View iconPositionView;

  private View iconHandheldView;

  private View submitView;

  public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_position, "field 'iconPosition' and method 'onClick'");
    target.iconPosition = Utils.castView(view, R.id.icon_position, "field 'iconPosition'", ImageView.class);
    iconPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_handheld, "field 'iconHandheld' and method 'onClick'");
    target.iconHandheld = Utils.castView(view, R.id.icon_handheld, "field 'iconHandheld'", ImageView.class);
    iconHandheldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editCard = null;
    target.iconPosition = null;
    target.iconHandheld = null;
    target.submit = null;

    iconPositionView.setOnClickListener(null);
    iconPositionView = null;
    iconHandheldView.setOnClickListener(null);
    iconHandheldView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
