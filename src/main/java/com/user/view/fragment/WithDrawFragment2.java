/*
 * Lets the user withdraw part of a wallet balance to a bank card. onActivityCreated reads the
 * wallet from the activity's intent. Only when a wallet is present does it load the card list,
 * start checking the amount field and enable the options menu. The amount watcher sets canWithdraw
 * from the text, the selected card and the wallet's assets, and the withdraw button submits only
 * while canWithdraw is true. Bank-card change events from the bus either clear the card or reload
 * the list, and a successful submission posts a wallet-change event and finishes the activity.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.BankCardChangeBus;
import com.user.bus.MyWalletChangeBus;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.util.helper.AmountFormatter;
import com.user.util.helper.Navigator;
import com.user.model.local.WebViewModel;
import com.user.model.network.BankCardListModel;
import com.user.model.network.MyWalletModel;
import com.user.network.api.ApiClient;
import com.user.view.activity.WebViewActivity;
import com.user.view.base.BaseFragment;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

public class WithDrawFragment2 extends BaseFragment {
  /**
   * Set by the amount watcher and cleared by a card-removal event; it gates the call to
   * submitWithdraw.
   */
  boolean canWithdraw = false;
  MyWalletModel wallet;
  /**
   * Card used for submission. It is null until the list loads, and again after a removal event.
   */
  BankCardListModel.DatasBean selectedCard;
  private Unbinder unbinder;

  @BindView(R.id.withdraw_title) TextView withdrawTitle;
  @BindView(R.id.withdraw_money) EditText withdrawMoney;
  @BindView(R.id.withdraw_error) TextView withdrawError;
  @BindView(R.id.bank_name) TextView bankName;
  @BindView(R.id.bank_card) TextView bankCard;
  @BindView(R.id.bank_card_r) RelativeLayout bankCardR;
  @BindView(R.id.withdraw_rules) IconTextView withdrawRules;
  @BindView(R.id.withdraw) Button withdraw;

  private void initTitle() {
    getActivity().setTitle("提现");
  }

  private void initWallet() {
    // The bundle and the parcelable share one key. If either is missing, nothing further is set
    // up: no card load and no amount checking.
    Bundle bundle = getActivity().getIntent().getBundleExtra("with_draw_fragment");
    if (bundle != null) {
      wallet = bundle.getParcelable("with_draw_fragment");
      if (wallet != null) {
        AtPhrase.from("可提现 {money} 元 (最低提现100元)")
            .put("money", String.valueOf(AmountFormatter.getInstance().format(wallet.getAssets())))
            .into(withdrawTitle);

        // Runs only with a non-null wallet, which the amount watcher needs for its balance
        // comparison.
        initViews();
      }
    }
  }

  private void initViews() {
    loadBankCard();
    watchMoneyInput();
    setHasOptionsMenu(true);
  }

  final void loadBankCard() {
    showLoading(LocationStrings.LOADING_MESSAGE);
    ApiClient.getInstance()
        .getBankCardList()
        .compose(this.bindToLifecycle())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
              dismissLoading();
              // The first bound card is used for the withdrawal
              if (model.getDatas() != null && model.getDatas().size() > 0) {
                selectedCard = model.getDatas().get(0);
                bankName.setText(selectedCard.getBankName());
                AtPhrase.from("尾号为:{num}").put("num", selectedCard.getBankNumber()).into(bankCard);
              } else {
                AtToast.ts("您还没有绑定银行卡哦");
                // With no card, the user is sent to add one. A later BankCardChangeBus event with
                // a nonzero type reloads the list.
                Navigator.getInstance()
                    .navigate(getActivity(), "add_bank_card_fragment");
              }
            },
            throwable -> {
              dismissLoading();
              AtToast.ts(throwable.getMessage());
            });
  }

  private void watchMoneyInput() {
    // Input longer than eight characters counts as empty, so it cannot be submitted
    RxTextView.textChanges(withdrawMoney)
        .map(sequence -> sequence.length() <= 8 ? sequence.toString() : "")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(text -> {
          // The button colours only signal that submission may be possible; canWithdraw decides
          // it. With assets of 300, "50" is below the minimum and "500" is over the balance, so
          // both leave it false, while "200" sets it true.
          if (text.length() != 0 && selectedCard != null) {
            withdraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.accent));
            withdraw.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
            // An amount below 100 shows no error text here; the click handler shows the minimum
            // message instead.
            if (Long.valueOf(text) < 100L) {
              withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
              withdrawError.setText("");
              canWithdraw = false;
            } else if (new BigDecimal(text).compareTo(wallet.getAssets()) == 1) {
              withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.balance_spending));
              withdrawError.setText(getText(R.string.wallet_balance_withdraw_error));
              canWithdraw = false;
            } else {
              withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
              withdrawError.setText("");
              canWithdraw = true;
            }
          } else {
            withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
            withdrawError.setText("");
            withdraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divider));
            withdraw.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
            canWithdraw = false;
          }
        });
  }

  /**
   * canWithdraw is true only while selectedCard is set, because the watcher requires a card and a
   * removal event clears both.
   */
  private void submitWithdraw() {
    showLoading(LocationStrings.LOADING_MESSAGE);
    ApiClient.getInstance()
        .submitWithdrawal(new BigDecimal(withdrawMoney.getText().toString()), selectedCard.getId())
        .compose(this.bindToLifecycle())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
              dismissLoading();
              AtToast.ts(model.getInfo());
              // Posts a MyWalletChangeBus event to any bus subscribers before this activity
              // closes.
              AtRxBus.getRxBus().post(new MyWalletChangeBus());
              getActivity().finish();
            },
            throwable -> {
              dismissLoading();
              AtToast.ts(throwable.getMessage());
            });
  }

  private void observeBankCardChange() {
    // The subscription ends at DESTROY_VIEW, so events cannot reach views that unbind has cleared.
    AtRxBus.getRxBus()
        .toObservable(BankCardChangeBus.class)
        .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bus -> {
          // Change type 0 means the card was removed
          if (bus.getChangeType() == 0) {
            bankName.setText("请先绑定银行卡哦");
            bankCard.setText("");
            // Clearing the card and canWithdraw blocks submission until a new card loads. The
            // button colours are not reset here.
            selectedCard = null;
            canWithdraw = false;
          } else {
            loadBankCard();
          }
        });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    initTitle();
    initWallet();

    // Starts after initWallet, even when no wallet was found.
    observeBankCardChange();
  }

  @OnClick({ R.id.bank_card_r, R.id.withdraw_rules, R.id.withdraw }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.bank_card_r:
        // Opens the current card's screen, passing the card under the destination name as key, or
        // the add-card screen when no card is loaded.
        if (selectedCard != null) {
          Bundle bundle = new Bundle();
          bundle.putParcelable("bank_card_fragment", selectedCard);
          Navigator.getInstance()
              .navigate(getActivity(), "bank_card_fragment", bundle);
        } else {
          Navigator.getInstance()
              .navigate(getActivity(), "add_bank_card_fragment");
        }
        break;
      case R.id.withdraw_rules:

        // The rules page opens in WebViewActivity with a title and a fixed page address.
        Bundle bundle = new Bundle();
        bundle.putParcelable("WebViewModel", new WebViewModel("提现规则",
            "http://res.app.example/res/h5/extract/tixian_c.html"));

        Navigator.getInstance().navigate(getActivity(), WebViewActivity.class, bundle);

        break;
      case R.id.withdraw:
        // Empty input skips this check. The check only shows the minimum message; canWithdraw
        // alone decides submission, so over-balance input does nothing.
        if (!AtCheckNull.editTextIsNull(withdrawMoney) && Long.valueOf(
            withdrawMoney.getText()
                .toString()) < 100) {
          AtToast.ts("最低提现100元哦");
          return;
        }

        if (canWithdraw) {
          submitWithdraw();
        }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The menu adds the details item handled in onOptionsItemSelected. It appears only after
    // initViews has called setHasOptionsMenu.
    inflater.inflate(R.menu.menu_balance, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    ViewGroup contentView =
        (ViewGroup) inflater.inflate(R.layout.fragment_withdraw, container, false);
    unbinder = ButterKnife.bind(this, contentView);
    initToolbarElevation();
    return contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound views, and the bank-card bus subscription ends at the same
    // DESTROY_VIEW event.
    unbinder.unbind();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Opens the withdrawal history list.
      case R.id.details:
        Navigator.getInstance()
            .navigate(getActivity(), "with_draw_details_fragment");
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

}
