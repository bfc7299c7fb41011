/*
 * Binds the cancelled-order fragment's courier header, rating, address, number and time views from
 * its root layout into the fragment's package-private fields. The courier header and the phone
 * icon each get a debouncing listener that forwards the clicked view to the fragment's single
 * onClick handler. Those two views are looked up as plain Views, cast, and also kept here so that
 * unbind can remove their listeners. unbind may run once: it clears the stored target first, nulls
 * every bound field, then detaches both listeners; a second call throws IllegalStateException.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourierCancelFragment2_ViewBinding implements Unbinder {
  private CourierCancelFragment2 target;

  /**
   * Both clickable views are held only so unbind can detach their listeners.
   */
  private View userIntroView;
  private View phoneView;

  public CourierCancelFragment2_ViewBinding(final CourierCancelFragment2 target, View source) {
    this.target = target;

    // The description string appears in the exception thrown if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.user_intro, "field 'userIntro' and method 'onClick'");
    target.userIntro = Utils.castView(view, R.id.user_intro, "field 'userIntro'", RelativeLayout.class);
    userIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so the fragment's handler can tell the two sources
        // apart by id.
        target.onClick(clicked);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field is named expressNames, but the description still refers to it as 'com', the view
    // id's name.
    target.expressNames = Utils.findRequiredViewAsType(source, R.id.com, "field 'com'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", SimpleRatingBar.class);
    target.scoreNum = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'scoreNum'", TextView.class);
    target.ordersNum = Utils.findRequiredViewAsType(source, R.id.orders_num, "field 'ordersNum'", TextView.class);
    // The same local variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", IconTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'toAddress'", TextView.class);
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.from_address, "field 'fromAddress'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.expressNum = Utils.findRequiredViewAsType(source, R.id.express_num, "field 'expressNum'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submitTime'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTime'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  @Override
  public void unbind() {
    CourierCancelFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the check above.
    this.target = null;

    target.userIntro = null;
    target.image = null;
    target.name = null;
    target.expressNames = null;
    target.score = null;
    target.scoreNum = null;
    target.ordersNum = null;
    target.phone = null;
    target.toAddress = null;
    target.fromAddress = null;
    target.orderNum = null;
    target.expressNum = null;
    target.submitTime = null;
    target.cancelTime = null;
    target.reason = null;

    // Listeners are removed after the fields are nulled, through the references this object kept.
    userIntroView.setOnClickListener(null);
    userIntroView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
