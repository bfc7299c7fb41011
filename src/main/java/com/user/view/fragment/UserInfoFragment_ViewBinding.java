/*
 * Connects a UserInfoFragment to the views of its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields, and sends clicks on ten row containers to the
 * fragment's single onClick method. unbind reverses this: it clears the fragment's fields and
 * detaches every click listener. It may run only once, and a second call throws
 * IllegalStateException. The row containers are also kept in this object's own fields, so unbind
 * can still reach them after the fragment's references are cleared.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserInfoFragment target;

  /**
   * The row views are kept here as well as on the fragment, so unbind can remove their listeners
   * after it has nulled the fragment's fields.
   */
  private View headImageItemView;

  private View nickItemView;

  private View phoneItemView;

  private View emailItemView;

  private View certificationItemView;

  private View sexItemView;

  private View jobItemView;

  private View birthdayItemView;

  private View addressItemView;

  private View settingsItemView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every id used below. The message string names the field in that
   * error.
   */
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    // One lookup serves both the field and the click listener. castView then narrows the view to
    // RelativeLayout and throws if it is another type.
    view = Utils.findRequiredView(source, R.id.head_image_item, "field 'headImageItem' and method 'onClick'");
    target.headImageItem = Utils.castView(view, R.id.head_image_item, "field 'headImageItem'", RelativeLayout.class);
    headImageItemView = view;
    // The listener passes the clicked view on unchanged, so the fragment's onClick must tell the
    // rows apart by v's id. The debouncing base class may ignore a click that follows too closely
    // on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_item, "field 'nickItem' and method 'onClick'");
    target.nickItem = Utils.castView(view, R.id.nick_item, "field 'nickItem'", RelativeLayout.class);
    nickItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_item, "field 'phoneItem' and method 'onClick'");
    target.phoneItem = Utils.castView(view, R.id.phone_item, "field 'phoneItem'", RelativeLayout.class);
    phoneItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_item, "field 'emailItem' and method 'onClick'");
    target.emailItem = Utils.castView(view, R.id.email_item, "field 'emailItem'", RelativeLayout.class);
    emailItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.certification = Utils.findRequiredViewAsType(source, R.id.certification, "field 'certification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certification_item, "field 'certificationItem' and method 'onClick'");
    target.certificationItem = Utils.castView(view, R.id.certification_item, "field 'certificationItem'", RelativeLayout.class);
    certificationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_item, "field 'sexItem' and method 'onClick'");
    target.sexItem = Utils.castView(view, R.id.sex_item, "field 'sexItem'", RelativeLayout.class);
    sexItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.job_item, "field 'jobItem' and method 'onClick'");
    target.jobItem = Utils.castView(view, R.id.job_item, "field 'jobItem'", RelativeLayout.class);
    jobItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_item, "field 'birthdayItem' and method 'onClick'");
    target.birthdayItem = Utils.castView(view, R.id.birthday_item, "field 'birthdayItem'", RelativeLayout.class);
    birthdayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The address and settings rows bind only their container and its click handler; no text field
    // is bound for them here.
    view = Utils.findRequiredView(source, R.id.address_item, "field 'addressItem' and method 'onClick'");
    target.addressItem = Utils.castView(view, R.id.address_item, "field 'addressItem'", RelativeLayout.class);
    addressItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_item, "field 'settingsItem' and method 'onClick'");
    target.settingsItem = Utils.castView(view, R.id.settings_item, "field 'settingsItem'", RelativeLayout.class);
    settingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be nulled before the fields are cleared, so any
    // later unbind fails the null check.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.headImageItem = null;
    target.nick = null;
    target.nickItem = null;
    target.phone = null;
    target.phoneItem = null;
    target.email = null;
    target.emailItem = null;
    target.certification = null;
    target.certificationItem = null;
    target.sex = null;
    target.sexItem = null;
    target.job = null;
    target.jobItem = null;
    target.birthday = null;
    target.birthdayItem = null;
    target.addressItem = null;
    target.settingsItem = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment as
    // target.
    headImageItemView.setOnClickListener(null);
    headImageItemView = null;
    nickItemView.setOnClickListener(null);
    nickItemView = null;
    phoneItemView.setOnClickListener(null);
    phoneItemView = null;
    emailItemView.setOnClickListener(null);
    emailItemView = null;
    certificationItemView.setOnClickListener(null);
    certificationItemView = null;
    sexItemView.setOnClickListener(null);
    sexItemView = null;
    jobItemView.setOnClickListener(null);
    jobItemView = null;
    birthdayItemView.setOnClickListener(null);
    birthdayItemView = null;
    addressItemView.setOnClickListener(null);
    addressItemView = null;
    settingsItemView.setOnClickListener(null);
    settingsItemView = null;
  }
}
