/*
 * Connects AddBankCardFragment2's eleven view fields to their views in the inflated layout and
 * routes clicks on five of them to the fragment's single onClick. Each lookup throws, quoting the
 * field description, if a view is missing or has the wrong type. The five clickable views are also
 * kept in fields of their own so that unbind can detach their listeners. unbind nulls the
 * fragment's fields, clears those listeners and throws on a second call.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.nuosheng.express.R;
import com.zhy.android.percent.support.PercentFrameLayout;

public class AddBankCardFragment2_ViewBinding implements Unbinder {
  private AddBankCardFragment2 target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the same holds for the four
   * fields below.
   */
  private View bankTypeClickView;

  private View bankCityClickView;

  private View addBankCardClickView;

  private View switchCancelClickView;

  private View switchOkClickView;

  public AddBankCardFragment2_ViewBinding(final AddBankCardFragment2 target, View source) {
    this.target = target;

    target.personNameEdit = Utils.findRequiredViewAsType(source, R.id.person_name_edit, "field 'personNameEdit'", TextView.class);
    // view is reused for each clickable lookup: findRequiredView fetches it once, castView types
    // it for the fragment field, and that same instance receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bank_type_edit, "field 'bankTypeEdit' and method 'onClick'");
    target.bankTypeEdit = Utils.castView(view, R.id.bank_type_edit, "field 'bankTypeEdit'", TextView.class);
    bankTypeClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // a later main-thread pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.bankNumEdit = Utils.findRequiredViewAsType(source, R.id.bank_num_edit, "field 'bankNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_city_edit, "field 'bankCityEdit' and method 'onClick'");
    target.bankCityEdit = Utils.castView(view, R.id.bank_city_edit, "field 'bankCityEdit'", TextView.class);
    bankCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCard' and method 'onClick'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card, "field 'addBankCard'", Button.class);
    addBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_cancel, "field 'switchCancel' and method 'onClick'");
    target.switchCancel = Utils.castView(view, R.id.switch_cancel, "field 'switchCancel'", TextView.class);
    switchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.switchTitle = Utils.findRequiredViewAsType(source, R.id.switch_title, "field 'switchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_ok, "field 'switchOk' and method 'onClick'");
    target.switchOk = Utils.castView(view, R.id.switch_ok, "field 'switchOk'", TextView.class);
    switchOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The wheels and the panel get no listeners here; the fragment installs the wheel selection
    // listeners itself in setupCityPickers.
    target.switchProvince = Utils.findRequiredViewAsType(source, R.id.switch_province, "field 'switchProvince'", WheelPicker.class);
    target.switchCity = Utils.findRequiredViewAsType(source, R.id.switch_city, "field 'switchCity'", WheelPicker.class);
    target.switchAddressView = Utils.findRequiredViewAsType(source, R.id.switch_address_view, "field 'switchAddressView'", PercentFrameLayout.class);
  }

  @Override
  public void unbind() {
    AddBankCardFragment2 target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNameEdit = null;
    target.bankTypeEdit = null;
    target.bankNumEdit = null;
    target.bankCityEdit = null;
    target.addBankCard = null;
    target.switchCancel = null;
    target.switchTitle = null;
    target.switchOk = null;
    target.switchProvince = null;
    target.switchCity = null;
    target.switchAddressView = null;

    // Listeners are removed from the retained views too, because nulling the fragment's fields
    // alone would leave those views holding callbacks into the fragment.
    bankTypeClickView.setOnClickListener(null);
    bankTypeClickView = null;
    bankCityClickView.setOnClickListener(null);
    bankCityClickView = null;
    addBankCardClickView.setOnClickListener(null);
    addBankCardClickView = null;
    switchCancelClickView.setOnClickListener(null);
    switchCancelClickView = null;
    switchOkClickView.setOnClickListener(null);
    switchOkClickView = null;
  }
}
