/*
 * Lets the user withdraw wallet balance to a bound bank card. onActivityCreated reads the wallet
 * data from the activity's intent. Only when that data is present does it load the bank cards and
 * start checking the amount field; it also subscribes to bank-card change events. validateAmount
 * keeps canWithdraw and the button colours in line with the typed amount, the balance and the
 * selected card. The withdraw click submits only when canWithdraw holds and a card is selected,
 * and a successful withdrawal posts a balance refresh event and closes the activity.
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

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.widget.AtT;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.app.constant.LoadingMessages;
import com.user.bus.BankCardChanged;
import com.user.bus.WalletBalanceInit;
import com.user.model.local.WebViewData;
import com.user.model.network.BankCardData;
import com.user.model.network.MyWalletData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.http.WithDrawSend;
import com.user.network.api.ApiClient;
import com.user.network.http.url.ApiUrls;
import com.user.utils.navigation.Router;
import com.user.view.base.BaseFragment;

/**
 * 提现
 */
public class WithDrawFragment extends BaseFragment {

    @BindView(R.id.withdraw_title)
    TextView withdrawTitle;
    @BindView(R.id.withdraw_money)
    EditText withdrawMoney;
    @BindView(R.id.withdraw_error)
    TextView withdrawError;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_card)
    TextView bankCard;
    @BindView(R.id.bank_card_r)
    RelativeLayout bankCardR;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.withdraw_rules)
    IconTextView withdrawRules;

    /**
     * Set only by validateAmount. It is true when a card is selected and the whole-number amount
     * is at least 100 and no more than the balance.
     */
    private boolean canWithdraw = false; //能否提现
    /**
     * First card of the server list, or null when loading fails or the card count drops to zero.
     * Submission needs it, and it decides which screen the card row opens.
     */
    private BankCardData.CardListBean selectedCard; //选择的银行
    private MyWalletData walletData;
    private Unbinder unbinder;

    /**
     * 给weekday加上字符串
     */
    private String appendWeekday(String str, int i) {
        // Index 0 is Sunday through 6 for Saturday; any other value keeps the Sunday default. For
        // example, i = 3 returns str followed by 周三.
        String weekday = "周日";
        switch (i) {
            case 0:
                weekday = "周日";
                break;
            case 1:
                weekday = "周一";
                break;
            case 2:
                weekday = "周二";
                break;
            case 3:
                weekday = "周三";
                break;
            case 4:
                weekday = "周四";
                break;
            case 5:
                weekday = "周五";
                break;
            case 6:
                weekday = "周六";
                break;
        }

        return str + weekday;
    }

    /**
     * 处理银行卡的数量
     */
    private void handleCardCount(Integer count) {
        // A count of zero clears the selection and shows the prompt to bind a card. Any other
        // count reloads the card list and selects its first card.
        if (count == 0) {
            //清除掉选择的
            selectedCard = null;
            bankName.setText("请先绑定银行卡哦");
            bankCard.setText("");
        } else {
            loadBankCards();
        }
    }

    /**
     * 当输入金额后的操作
     */
    private void validateAmount(String amountStr) {
        // Empty input or no selected card greys out the button and shows the rule text with the
        // withdraw weekday. walletData is non-null here, because this method is only wired up
        // after readWalletArgs has found it.
        if (amountStr.length() == 0 || selectedCard == null) {
            withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
            withdrawError.setText(appendWeekday(getText(R.string.wallet_balance_withdraw_rule).toString(), walletData.getWithdrawTime()));
            withdraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divider));
            withdraw.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
            canWithdraw = false;
        } else {
            withdraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.accent));
            withdraw.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));

            // The amount is parsed as a whole number. With a balance of 500, "80" keeps the rule
            // text but blocks withdrawal, "600" shows the error text in the spending colour, and
            // "300" allows it. The button is coloured active for any non-empty input, even when
            // canWithdraw ends up false.
            if (Long.valueOf(amountStr) < 100) {
                withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
                withdrawError.setText(appendWeekday(getText(R.string.wallet_balance_withdraw_rule).toString(), walletData.getWithdrawTime()));
                canWithdraw = false;
            } else if (Long.valueOf(amountStr) > walletData.getYue()) {
                withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.balance_spending));
                withdrawError.setText(getText(R.string.wallet_balance_withdraw_error));
                canWithdraw = false;
            } else {
                withdrawError.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
                withdrawError.setText(appendWeekday(getText(R.string.wallet_balance_withdraw_rule).toString(), walletData.getWithdrawTime()));
                canWithdraw = true;
            }
        }
    }

    private void setupTitle() {
        getActivity().setTitle("提现");
    }

    private void initView() {
        //获取银行卡
        loadBankCards();
        bindAmountInput();
        setHasOptionsMenu(true);
    }

    /**
     * 读取传进来的钱包参数
     */
    private void readWalletArgs() {

        // The same key names both the bundle extra and the parcelable inside it. With no bundle or
        // no wallet data, initView is skipped, so no cards are loaded and the amount field is
        // never checked.
        Bundle bundle = getActivity().getIntent().getBundleExtra(
                "with_draw_fragment");

        if (bundle != null) {
            walletData = bundle.getParcelable("with_draw_fragment");
            if (walletData != null) {
                String title = "可提现 " + walletData.getYue() + " 元 (最低提现100元)";
                withdrawTitle.setText(title);
                initView();
            }
        }
    }

    /**
     * 加载银行卡信息
     */
    private void loadBankCards() {

        showLoading(LoadingMessages.DEFAULT);

        ApiClient.getInstance().getBankCards()
                .a(this.bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onResult(BankCardData bankCardData) {
                        dismissLoading();
                        // Only the first card is used. The text shows the last four characters of
                        // the number: for a 16-character number, that is substring(12, 16).
                        if (bankCardData.getCardList().size() > 0) {
                            selectedCard = bankCardData.getCardList().get(0);
                            bankName.setText(selectedCard.getBankName());
                            String cardNum = selectedCard.getCardNum();
                            bankCard.setText("尾号为:" + selectedCard.getCardNum().substring(cardNum.length() - 4, cardNum.length()));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the selection blocks submission and makes the card row open the
                        // add-card screen.
                        dismissLoading();
                        //清除掉选择的
                        selectedCard = null;

                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((BankCardData) o);
                    }
                });
    }

    /**
     * 绑定用户输入，提现金额校验
     */
    private void bindAmountInput() {
        // Text longer than 8 characters is validated as empty, so it cannot be submitted.
        RxTextView
                .textChanges(withdrawMoney)
                .d(cs -> isShortEnough(cs) ? cs : "")
                .d(CharSequence::toString)
                .a(b.a.b.a_2.a())
                .b(this::validateAmount);
    }

    /**
     * Inclusive limit of 8 characters, applied to each text change in bindAmountInput.
     */
    static Boolean isShortEnough(CharSequence charSequence) {
        return charSequence.length() <= 8;
    }

    /**
     * 提现
     */
    private void submitWithdraw() {
        showLoading(LoadingMessages.DEFAULT);
        WithDrawSend send = new WithDrawSend();
        // onClick checks that selectedCard is non-null before calling this method. The amount is
        // sent as a Double parsed from the same text that validateAmount checked.
        send.setCardId(selectedCard.getCardId());
        send.setMoney(Double.valueOf(withdrawMoney.getText().toString()));
        ApiClient.getInstance().withdraw(send)
                .a(this.bindToLifecycle())//绑定生命周期
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onResult(SingleResponseData singleResponseData) {
                        dismissLoading();
                        AtT.ts("提现成功了耶");
                        //操作成功，发送广播去更新余额
                        AtRxBus.getRxBus().post(new WalletBalanceInit());
                        // Closing the activity returns the user to the previous screen once the
                        // withdrawal has succeeded.
                        getActivity().finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((SingleResponseData) o);
                    }
                });
    }

    /**
     * 根据银行卡变动更新数据
     */
    private void observeCardChanges() {
        // Each event's count is passed to handleCardCount. Through bindUntilEvent, the
        // subscription ends at DESTROY_VIEW, so a view created later gets a fresh one from
        // onActivityCreated.
        AtRxBus
                .getRxBus()
                .toObservable(BankCardChanged.class)
                .a(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .d(bankCardChanged -> bankCardChanged.getCount())
                .b(this::handleCardCount);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        // This runs after onCreateView has bound the views, which it needs because it writes
        // withdrawTitle and may start the card load.
        readWalletArgs();
        observeCardChanges();
    }

    @OnClick({R.id.bank_card_r, R.id.withdraw, R.id.withdraw_rules})
    void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.bank_card_r:
                // With a selected card, the card screen opens with that card as its argument;
                // without one, the add-card screen opens.
                if (selectedCard != null) {
                    bundle = new Bundle();
                    bundle.putParcelable("bank_card_fragment", selectedCard);
                    Router.getInstance().openWithArgs(getActivity(), "bank_card_fragment", bundle);
                } else {
                    Router.getInstance().open(getActivity(), "add_bank_card_fragment");
                }

                break;
            case R.id.withdraw:

                // An amount below 100 gets an immediate toast and stops here. Empty input falls
                // through to the check below, where canWithdraw is false, so nothing is submitted.
                if (!AtCheckNull.editTextIsNull(withdrawMoney)) {
                    if (Long.valueOf(withdrawMoney.getText().toString()) < 100) {
                        AtT.ts("最低提现100元哦");
                        break;
                    }
                }

                if (canWithdraw && selectedCard != null) {
                    //提交提现
                    submitWithdraw();

                }

                break;
            case R.id.withdraw_rules:
                bundle = new Bundle();
                // The rules page opens in the web view screen with its title and
                // ApiUrls.WITHDRAW_RULES as its argument.
                bundle.putParcelable("web_view_fragment", new WebViewData("提现规则", ApiUrls.WITHDRAW_RULES));
                Router.getInstance().openWithArgs(getActivity(), "web_view_fragment", bundle);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_balance, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_withdraw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initBaseView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        // The details item opens the withdrawal records screen. Other items go to the superclass,
        // whose answer is returned.
        switch (item.getItemId()) {
            case R.id.details:
                Router.getInstance().open(getActivity(), "with_draw_details_fragment");
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }
}
