/*
 * Shows the wallet balance and sends the user on to withdrawal, coupons, membership pages and the
 * balance rules. onActivityCreated starts two network loads. Their results land in walletData and
 * userInfo on the main thread. It also subscribes to two bus events that patch or reload
 * walletData. tryWithdraw reads both fields and does nothing until both have arrived. The wallet
 * and bus subscriptions end at DESTROY_VIEW, which matches the unbind in onDestroyView.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtSharePreference;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.bus.BankCardChanged;
import com.user.bus.WalletBalanceInit;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.UserInfoData;
import com.user.model.local.WebViewData;
import com.user.model.network.MyWalletData;
import com.user.network.client.ApiClient;
import com.user.network.service.UserApi;
import com.user.network.service.url.ApiUrls;
import com.user.utils.helper.Analytics;
import com.user.utils.helper.MoneyFormatter;
import com.user.utils.helper.Router;
import com.user.view.activity.RecommendActivity;
import com.user.view.base.BaseFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额  包括钱包信息
 */
public class WalletBalance1Fragment extends BaseFragment {

    /**
     * Injected by ButterKnife in onCreateView and released in onDestroyView, so these are usable
     * only between those two calls.
     */
    @BindView(R.id.balance_coupons) Button balanceCoupons;
    @BindView(R.id.balance_money) TextView balanceMoney;
    @BindView(R.id.balance_rules) TextView balanceRules;
    @BindView(R.id.balance_vip) TextView balanceVip;
    @BindView(R.id.balance_withdraw) Button balanceWithdraw;

    /**
     * Holds the last wallet response. It is null until loadWalletData first succeeds, and both
     * tryWithdraw and hasWalletData check for that.
     */
    private MyWalletData walletData;
    /**
     * Set when the user info request emits. It stays null if that request fails or is still
     * pending, and tryWithdraw ignores taps until then.
     */
    private UserInfoData userInfo;
    private Unbinder unbinder;
    /**
     * Read by the membership button in onClick. It stays 0 until user info arrives, so a tap made
     * before then takes the vipType 0 branch.
     */
    private int vipType = 0;

    /**
     * Filter for BankCardChanged events. It drops events while walletData is null, because
     * updateBindCard dereferences walletData.
     */
    private Boolean hasWalletData(BankCardChanged event) {
        return walletData != null;
    }

    /**
     * Bus handler: every WalletBalanceInit event refetches the wallet and redraws the balance
     * text.
     */
    private void onWalletBalanceInit(WalletBalanceInit event) {
        loadWalletData();
    }

    /**
     * Called from doOnNext, which sits before observeOn, so it runs on the io thread before the
     * subscriber stores userInfo on the main thread.
     */
    private void updateVipType(UserInfoData data) {
        vipType = data.getVipType();
    }

    /**
     * Reached only through observeBankCardChanged, whose filter ensures walletData is non-null.
     * The map step there always supplies 1.
     */
    private void updateBindCard(Integer bindCard) {
        walletData.setBindCard(bindCard);
    }

    /**
     * The menu flag is set before the menu is built. The two requests then run independently, and
     * the bus subscriptions start after the first wallet load is issued.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityTitle();
        enableOptionsMenu();
        loadWalletData();
        loadUserInfo();
        observeBankCardChanged();
        observeWalletBalanceInit();
    }

    private void setActivityTitle() {
        getActivity().setTitle("钱包");
    }

    /**
     * Negative-button handler for the certification dialog. It is static because it touches no
     * fragment state.
     */
    static void dismissDialog(DialogInterface d, int i) {
        d.dismiss();
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    /**
     * Positive-button handler that passes the current userInfo to the certification screen and
     * then finishes the hosting activity. tryWithdraw only shows this dialog once userInfo is
     * non-null.
     */
    final void openCertification(DialogInterface d, int i) {
        Bundle b = new Bundle();
        b.putParcelable("certification_fragment", userInfo);
        Router.getInstance().navigate(getActivity(), "certification_fragment", b);
        getActivity().finish();
    }

    /**
     * Shows the loading overlay, fetches on io and delivers on the main thread. Both success and
     * error dismiss the overlay, and a WalletBalanceInit event calls this again.
     */
    private void loadWalletData() {
        showLoading(LoadingMessages.LOADING);
        // Bound to DESTROY_VIEW so that onNext never writes to balanceMoney after the views are
        // unbound.
        ApiClient.getInstance().getMyWallet()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<MyWalletData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    // The failure is shown as a toast. walletData keeps its earlier value, so a
                    // failed reload leaves the old balance and withdraw state in place.
                    AtT.ts(e.getMessage());
                }

                @Override
                public void onNext(MyWalletData data) {
                    // Stored before rendering so that withdraw and bank-card events can use it.
                    // The amount from getYue is formatted by MoneyFormatter before display.
                    walletData = data;
                    dismissLoading();
                    balanceMoney.setText(String.valueOf(MoneyFormatter.getInstance().format(data.getYue())));

                }
            });
    }

    /**
     * Shows no loading overlay. A failure is only logged, which leaves userInfo null and the
     * withdraw button inert.
     */
    private void loadUserInfo() {
        UserApi.getInstance()
            .getUserInfo()
            .compose(this.bindToLifecycle())
            .doOnNext(this::updateVipType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserInfoData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    AtLog.e(e.getMessage());
                }

                @Override
                public void onNext(UserInfoData data) {
                    userInfo = data;
                }

            });
    }

    /**
     * Picks the withdraw flow from auth, then bindCard. Example: auth 2 with bindCard 0 opens the
     * add-card screen and shows a toast, while auth 2 with bindCard 1 opens the withdrawal screen
     * with walletData.
     */
    private void tryWithdraw() {
        if (userInfo == null || walletData == null) {
            return;
        }

        // auth 0 or 3 shows the certification dialog, auth 1 shows a toast and stops, and any
        // other value falls through to the bank-card check.
        if (userInfo.getAuth() == 0 || userInfo.getAuth() == 3) {
            new AlertDialog.Builder(getActivity()).setTitle("提现提醒").setMessage("提现需要实名认证的哦")
                .setPositiveButton("去认证", this::openCertification).
                setNegativeButton("再等等", WalletBalance1Fragment::dismissDialog).show();
        } else if (userInfo.getAuth() == 1) {
            AtT.ts("实名认证审核中，请等待通过后再提现哦");
        } else {
            // bindCard may already have been set to 1 locally by a BankCardChanged event, without
            // a refetch.
            if (walletData.getBindCard() == 0) {
                Router.getInstance().navigate(getActivity(), "add_bank_card_fragment");
                AtT.ts("提现需要绑定银行卡哦");
            } else {
                Bundle b = new Bundle();
                b.putParcelable("with_draw_fragment", walletData);
                Router.getInstance().navigate(getActivity(), "with_draw_fragment", b);
            }
        }
    }

    /**
     * Marks the card as bound in the cached walletData whenever a BankCardChanged event arrives,
     * with no network request.
     */
    private void observeBankCardChanged() {
        AtRxBus.getRxBus().toObservable(BankCardChanged.class)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .filter(
                this::hasWalletData
            )
            .map(
                changed -> 1
            )
            .subscribe(this::updateBindCard);
    }

    /**
     * Refreshes the wallet on each WalletBalanceInit event until the view is destroyed.
     */
    private void observeWalletBalanceInit() {
        AtRxBus.getRxBus().toObservable(WalletBalanceInit.class)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(this::onWalletBalanceInit);
    }

    /**
     * Binds the views, then runs the base class initView before returning the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.fragment_wallet_balance1, container, false);
        unbinder = ButterKnife.bind(this, vg);
        initView();
        return vg;
    }

    /**
     * After this, the bound views are released and must not be touched.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_balance, menu);
    }


    /**
     * The details item opens the balance details screen and logs an analytics event, returning
     * true to mark it handled. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.details:
            Router.getInstance().navigate(getActivity(), "balance_details_fragment");
            Analytics.getInstance().onEvent("at_purse_balance_detail");
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One handler for four buttons, dispatched by view id.
     */
    @OnClick({R.id.balance_withdraw, R.id.balance_coupons, R.id.balance_vip, R.id.balance_rules})
    void onClick(View v) {
        switch (v.getId()) {
        case R.id.balance_withdraw:
            Analytics.getInstance().onEvent("at_purse_cash");
            tryWithdraw();
            break;
        case R.id.balance_coupons:
            Analytics.getInstance().onEvent("at_purse_coupon");//埋点
            Bundle b = new Bundle();
            Router.getInstance().navigate(getActivity(), "coupons_fragment", b);
            break;
        case R.id.balance_vip:
            // With vipType 0, the first tap opens the intro page and clears the "recommendFirst"
            // flag, and every later tap opens the prepay page. Any non-zero vipType always gets
            // the prepay page.
            if (AtSharePreference.getAtSharePreference().getBoolean("recommendFirst", true) && vipType == 0) {
                Bundle args = new Bundle();
                args.putString("recommendUrlKey", "/web/member/intro");
                Router.getInstance().startActivity(getActivity(), RecommendActivity.class, args);
                AtSharePreference.getAtSharePreference().setBoolean("recommendFirst", false);
            } else {
                Bundle args = new Bundle();
                args.putString("recommendUrlKey", "/web/perparePay");
                Router.getInstance().startActivity(getActivity(), RecommendActivity.class, args);
            }
            break;
        case R.id.balance_rules:
            Analytics.getInstance().onEvent("at_purse_balance_rule");//埋点
            Bundle b2 = new Bundle();
            // Opens the web view screen with the rules title and ApiUrls.BALANCE_RULES, the same
            // target that WalletBalanceFragment.rules uses.
            b2.putParcelable("web_view_fragment", new WebViewData("余额规则", ApiUrls.BALANCE_RULES));
            Router.getInstance().navigate(getActivity(), "web_view_fragment", b2);
            break;
        }
    }
}
