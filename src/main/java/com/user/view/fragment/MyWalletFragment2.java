/*
 * Shows the wallet balance and gives entry points to withdrawal, coupons, balance rules and
 * balance details. onActivityCreated sets the title and menu, loads the wallet and the cached
 * user, and subscribes to wallet-change events that reload the balance. Withdrawal needs both the
 * wallet and the user to have arrived, and it picks its path from the user's auth status. The
 * network and bus streams are bound with rxlifecycle rather than kept in fields.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.MyWalletChangeBus;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.local.UserInfoModel;
import com.user.model.local.WebViewModel;
import com.user.model.network.MyWalletModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.AmountFormatter;
import com.user.util.helper.Navigator;
import com.user.view.activity.WebViewActivity;
import com.user.view.base.BaseFragment;

public class MyWalletFragment2 extends BaseFragment{
    private Unbinder unbinder;

    @BindView(R.id.balance_money)
    TextView balanceMoney;

    @BindView(R.id.balance_vip)
    TextView balanceVip;

    @BindView(R.id.balance_withdraw)
    Button balanceWithdraw;

    @BindView(R.id.balance_coupons)
    Button balanceCoupons;

    @BindView(R.id.balance_rules)
    TextView balanceRules;

    /**
     * Last wallet response; withdraw needs it non-null and passes it on to the withdraw screen.
     */
    MyWalletModel wallet;
    /**
     * User from the session manager, set by loadUserInfo; its auth status decides the withdraw
     * path.
     */
    UserInfoModel.UserBean user;

    private void setWalletTitle() {
        getActivity().setTitle("钱包");
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_balance, menu);
    }

    /**
     * Only the details item is handled here; anything else goes to the superclass, and its result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case R.id.details:
                Navigator.getInstance().startFragment(getActivity(), "balance_details_fragment");
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }


    /**
     * Shows a loading message, fetches the wallet, then stores it and shows the formatted assets.
     * It is also rerun by observeWalletChanges to refresh the balance.
     */
    final void loadAssets() {
        showLoading(LocationStrings.LOADING_MESSAGE);
        ApiClient.getInstance()
                .getMyWallet()
                .compose(bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        walletModel -> {
                            // Loading is dismissed on both the success and error paths.
                            dismissLoading();
                            wallet = walletModel;
                            balanceMoney.setText(String.valueOf(AmountFormatter.getInstance().format(walletModel.getAssets())));
                        },
                        throwable -> {
                            dismissLoading();
                            AtToast.ts(throwable.getMessage());
                        }
                );
    }

    /**
     * Keeps the latest user emitted by the session manager; errors are only logged, so user may
     * stay null and withdraw then does nothing.
     */
    private void loadUserInfo() {
        UserSessionManager.getInstance().observeUserInfo()
                .compose(bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(

                        userBean -> user = userBean,
                        throwable -> AtLog.e(throwable.getMessage())
                );
    }



    /**
     * The rules button opens a web page in WebViewActivity; the coupons button opens
     * coupons_fragment with an empty bundle.
     */
    @OnClick({R.id.balance_withdraw, R.id.balance_coupons, R.id.balance_rules})
    void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.balance_coupons:
                bundle = new Bundle();
                Navigator.getInstance().startFragment(getActivity(), "coupons_fragment", bundle);
                break;
            case R.id.balance_rules:
                bundle = new Bundle();
                bundle.putParcelable("WebViewModel", new WebViewModel("余额规则", "http://res.app.example/res/h5/faq/FAQ_zhifu.html"));
                Navigator.getInstance().startActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            case R.id.balance_withdraw:
                withdraw();
                break;
            default:
                // Do nothing.
                break;
        }
    }
    /**
     * Does nothing until both user and wallet have arrived. AUTH_ING only shows a toast, and any
     * status other than AUTH shows a dialog offering certification. AUTH opens with_draw_fragment
     * with the wallet.
     */
    private void withdraw() {
        if (user != null && wallet != null) {
            if (user.getAuthStatus().equals("AUTH_ING")) {
                AtToast.ts("实名认证审核中，请等待通过后再提现哦");
            } else if (!user.getAuthStatus().equals("AUTH")) {
                // 提现提醒
                new android.support.v7.app.AlertDialog.Builder(getActivity())
                        .setTitle("提现提醒")
                        .setMessage("提现需要实名认证的哦")
                        .setPositiveButton("去认证",
                                (dialog, which) -> {
                                    Bundle bundle = new Bundle();
                                    // The certification screen gets the user under the
                                    // certification_fragment key, and the host activity is then
                                    // finished.
                                    bundle.putParcelable("certification_fragment", user);
                                    Navigator.getInstance().startFragment(getActivity(), "certification_fragment", bundle);
                                    getActivity().finish();
                                })
                        .setNegativeButton("再等等",
                                (dialog, which) -> dialog.dismiss())
                        .show();
            }else{
                Bundle bundle = new Bundle();
                bundle.putParcelable("with_draw_fragment", wallet);
                Navigator.getInstance().startFragment(getActivity(), "with_draw_fragment", bundle);
            }
        }
    }

    /**
     * Reloads the balance each time a MyWalletChangeBus event is posted, until the view is
     * destroyed.
     */
    private void observeWalletChanges() {
        AtRxBus.getRxBus().toObservable(MyWalletChangeBus.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bus -> loadAssets());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_wallet2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initToolbarElevation();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Title and menu are set first, then both loads start and the bus subscription begins,
        // lasting until DESTROY_VIEW.
        super.onActivityCreated(savedInstanceState);
        setWalletTitle();
        enableOptionsMenu();
        loadAssets();
        loadUserInfo();
        observeWalletChanges();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The streams end through their lifecycle bindings, so only the view bindings are released
        // here.
        unbinder.unbind();
    }
}
