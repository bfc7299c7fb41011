/*
 * Shows a single bank card passed in through the launching intent, and lets the user delete it
 * from the options menu. onActivityCreated sets the title, enables the menu, reads the card from
 * the intent and starts listening for card changes. selectedCard is shared: deleteCard reads it,
 * and the change listener replaces it with the first card from a fresh card list. A successful
 * delete posts BankCardChangeBus(0) and closes the activity.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.BankCardChangeBus;
import com.user.common.constant.LoadingMessages;
import com.user.model.network.BankCardListModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

public class BankCardFragment2 extends BaseFragment {
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_text)
    TextView bankText;

    /**
     * Stays null if the intent carries no card, and the delete menu item then does nothing.
     */
    BankCardListModel.DatasBean selectedCard;
    private Unbinder unbinder;

    /**
     * 设置标题
     */
    private void setupTitle() {
        getActivity().setTitle("银行卡");
    }

    /**
     * 显示银行卡
     *
     * @param model
     */
    private void showCard(BankCardListModel.DatasBean model) {
        AtImageLoader.flyTo(model.getImg(), bankIcon);
        // The model's bank number is shown after three masked groups.
        AtPhrase.from("* * * *  * * * *  * * * *  {num}").put("num", model.getBankNumber()).into(bankText);
    }

    /**
     * 使能选项菜单
     */
    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    /**
     * 载入选中的银行卡
     */
    private void loadSelectedCard() {
        // The bundle and the card inside it both use the key "bank_card_fragment". If either is
        // missing, nothing is shown.
        Bundle bundle = getActivity().getIntent().getBundleExtra("bank_card_fragment");
        if (bundle != null) {
            selectedCard = bundle.getParcelable("bank_card_fragment");
            if (selectedCard != null) {
                showCard(selectedCard);
            }
        }
    }

    /**
     * 删除银行卡
     */
    final void deleteCard() {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        // Only reached from the menu after the non-null check on selectedCard. bindToLifecycle
        // ends the request with the fragment's lifecycle.
        ApiClient.getInstance().deleteBankCard(selectedCard.getId())
                .compose(bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    // Change type 0 marks a deletion; this fragment's own listener acts only on
                    // type 1, so it skips this event.
                    AtRxBus.getRxBus().post(new BankCardChangeBus(0));
                    getActivity().finish();
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    /**
     * 监听银行卡的改变
     */
    final void observeCardChanges() {
        // Only type 1 events trigger a card-list request, and an empty list leaves the shown card
        // unchanged. An error ends this stream, so the listener subscribes again on failure. The
        // new subscription is also bound to DESTROY_VIEW.
        AtRxBus.getRxBus()
                .toObservable(BankCardChangeBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .filter(bus -> bus.getChangeType() == 1)
                .flatMap(bus -> ApiClient.getInstance().getBankCardList().subscribeOn(rx.schedulers.Schedulers.io()))
                .filter(model -> model.getDatas() != null && model.getDatas().size() > 0)
                .map(model -> model.getDatas().get(0))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    selectedCard = card;
                    showCard(card);
                }, throwable -> {
                    throwable.printStackTrace();
                    // 出错后重新监听
                    observeCardChanges();
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        enableOptionsMenu();
        loadSelectedCard();
        observeCardChanges();
    }

    @OnClick()
    void onClick(View item) {
        int id = item.getId();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu supplies the del item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_bank_card, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_bank_card, container, false);
        unbinder = ButterKnife.bind(this, viewGroup);
        initToolbarElevation();
        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.del:
                // With no card loaded, the delete press is still reported as handled, but no
                // dialog appears.
                if (selectedCard != null) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("删除银行卡")
                            .setMessage("您确定要删除该银行卡么？")
                            .setPositiveButton("删除", (dialog, which) -> deleteCard())
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
