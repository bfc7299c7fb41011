/*
 * Shows one bank card taken from the hosting activity's intent, with its image and a masked
 * number, and offers to delete it from an options menu. After the user confirms, the card id is
 * sent to the delete API. On success a BankCardChanged event is posted on the bus and the activity
 * is closed. If the intent carries no card, nothing is shown and the delete item does nothing.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.bus.BankCardChanged;
import com.user.config.constant.LoadingMessages;
import com.user.model.network.BankCardData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.http.DelBankSend;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

public class BankCardFragment extends BaseFragment {

  @BindView(R.id.bank_icon) ImageView bankIcon;
  @BindView(R.id.bank_text) TextView bankText;
  private Unbinder unbinder;
  /**
   * Card read from the intent. It stays null when the intent has none, and both the menu check and
   * deleteCard read it.
   */
  private BankCardData.CardListBean selectedCard;

  /**
   * Keeps only the last four characters of the number after a fixed mask, so a number ending in
   * 1234 shows as the mask followed by 1234. The number must have at least four characters for
   * substring to succeed.
   */
  private void showCard(BankCardData.CardListBean card) {
    AtImageLoader.flyTo(card.getCardImg(), bankIcon);
    final String num = card.getCardNum();
    final String cardNum = "* * * *  * * * *  * * * *  " +
        card.getCardNum().substring(num.length() - 4, num.length());
    bankText.setText(cardNum);
  }

  private void showTitle() {
    getActivity().setTitle("银行卡");
  }

  static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void enableOptionsMenu() {
    setHasOptionsMenu(true);
  }

  final void onDeleteConfirmed(DialogInterface dialog, int which) {
    deleteCard();
  }

  /**
   * The card bundle and the card inside it are both stored under the key bank_card_fragment. A
   * missing bundle or card leaves selectedCard null and the views unfilled.
   */
  private void loadSelectedCard() {
    Intent intent = getActivity().getIntent();
    Bundle bundle = intent.getBundleExtra("bank_card_fragment");

    if (bundle != null) {
      selectedCard = bundle.getParcelable("bank_card_fragment");
      if (selectedCard != null) {
        showCard(selectedCard);
      }
    }
  }

  /**
   * Sends only the selected card's id.
   */
  private void deleteCard() {
    DelBankSend send = new DelBankSend();
    send.setCardId(selectedCard.getCardId());
    showLoading(LoadingMessages.DEFAULT);

    ApiClient.getInstance()
        .deleteBankCard(send)
        .a(bindToLifecycle())
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          // On success the change is broadcast before the activity is finished, so the event is
          // already posted when this screen closes.
          public void handleResponse(SingleResponseData data) {
            dismissLoading();
            AtT.ts("删除银行卡成功了哦");

            AtRxBus.getRxBus().post(new BankCardChanged(0));
            getActivity().finish();
          }

          @Override public void onCompleted() {
          }

          // On failure only the error message is shown, and the screen stays open.
          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
          }

          @Override public void onNext(Object o) {
            handleResponse((SingleResponseData) o);
          }
        });
  }

  /**
   * Enables the options menu so that onCreateOptionsMenu adds the delete item.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showTitle();
    enableOptionsMenu();
    loadSelectedCard();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_bank_card, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup rootView =
        (ViewGroup) inflater.inflate(R.layout.fragment_bank_card,
            container, false);
    // The Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    initViews();
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.del:
        // Without a selected card no dialog is shown, but the delete item is still reported as
        // handled.
        if (selectedCard != null) {
          new android.support.v7.a.d_2.a_2(getActivity()
          ).a("删除银行卡")
              .b("您确定要删除该银行卡么？")
              .a("删除",
                  (dialog, which) -> onDeleteConfirmed(dialog, which)
              )
              .b("取消",
                  (dialog, which) -> dismissDialog(dialog, which)
              )
              .c();
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
