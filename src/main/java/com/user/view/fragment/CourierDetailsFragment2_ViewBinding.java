/*
 * Binds the views of the CourierDetailsFragment2 layout into that fragment's fields and sends
 * clicks from five views to its single onClick method. The constructor looks up each required view
 * by id in source and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so unbind can detach the listener later. The copy view gets a click listener but no
 * fragment field. unbind may run once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.user.view.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourierDetailsFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; whether it is null is how unbind tells that the
   * bindings were already cleared.
   */
  private CourierDetailsFragment2 target;

  /**
   * These five View fields hold the clickable views so unbind can remove their listeners; copyView
   * is the only reference to the copy view, since the fragment has no field for it.
   */
  private View userIntroView;

  private View phoneView;

  private View moneyView;

  private View fabScanView;

  private View copyView;

  public CourierDetailsFragment2_ViewBinding(final CourierDetailsFragment2 target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing from source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_intro, "field 'userIntro' and method 'onClick'");
    target.userIntro = Utils.castView(view, R.id.user_intro, "field 'userIntro'", RelativeLayout.class);
    userIntroView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // next main-thread frame, so a double tap reaches onClick once; the tapped view is passed on
    // so onClick can tell which one it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field name and the id differ here: expressNames is filled from R.id.com, and the error
    // text names 'com'.
    target.expressNames = Utils.findRequiredViewAsType(source, R.id.com, "field 'com'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", SimpleRatingBar.class);
    target.scoreNum = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'scoreNum'", TextView.class);
    target.ordersNum = Utils.findRequiredViewAsType(source, R.id.orders_num, "field 'ordersNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", IconTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money, "field 'money' and method 'onClick'");
    target.money = Utils.castView(view, R.id.money, "field 'money'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scoreStar = Utils.findRequiredViewAsType(source, R.id.score_star, "field 'scoreStar'", SimpleRatingBar.class);
    target.evaluationTag = Utils.findRequiredViewAsType(source, R.id.evaluation_tag, "field 'evaluationTag'", TagFlowLayout.class);
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.expressNum = Utils.findRequiredViewAsType(source, R.id.express_num, "field 'expressNum'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_scan, "field 'fabScan' and method 'onClick'");
    target.fabScan = Utils.castView(view, R.id.fab_scan, "field 'fabScan'", FloatingActionButton.class);
    fabScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paySafe = Utils.findRequiredViewAsType(source, R.id.pay_safe, "field 'paySafe'", TextView.class);
    // Only the click is bound for this id; no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before any clearing, so a repeated unbind hits the guard
    // instead of touching already-null views.
    CourierDetailsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIntro = null;
    target.image = null;
    target.name = null;
    target.expressNames = null;
    target.score = null;
    target.scoreNum = null;
    target.ordersNum = null;
    target.phone = null;
    target.paySuccess = null;
    target.money = null;
    target.scoreStar = null;
    target.evaluationTag = null;
    target.evaluation = null;
    target.orderNum = null;
    target.expressNum = null;
    target.time = null;
    target.recyclerView = null;
    target.fabScan = null;
    target.paySafe = null;

    // Each listener is removed before the reference is dropped, so views that outlive this binding
    // stop holding the fragment through the anonymous listeners.
    userIntroView.setOnClickListener(null);
    userIntroView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    fabScanView.setOnClickListener(null);
    fabScanView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
