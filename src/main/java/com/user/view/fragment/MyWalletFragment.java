/*
 * Shows the user's wallet balance and coupon count, loading them from ApiClient when the activity
 * is created and again on every CouponsChange bus event. A successful load is kept in wallet so
 * that tapping the balance row can pass it as a Parcelable to the balance screen; that tap does
 * nothing until the first load succeeds. Tapping the coupons row opens the coupons screen with an
 * empty bundle. Both the request and the bus subscription stop when the view is destroyed.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.bus.CouponsChange;
import com.user.config.constant.LoadingMessages;
import com.user.model.network.MyWalletData;
import com.user.network.api.ApiClient;
import com.user.utils.helper.MoneyFormatter;
import com.user.utils.helper.Router;
import com.user.view.base.BaseFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Package com.user.view.fragment
 * @Description: 我的钱包
 */
public class MyWalletFragment extends BaseFragment {

    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.balance_item)
    RelativeLayout balanceItem;
    @BindView(R.id.coupons_item)
    RelativeLayout couponsItem;

    private Unbinder unbinder;

    /**
     * Null until the first successful load; replaced by each later load.
     */
    private MyWalletData wallet;

    /**
     * Any coupon change refetches the whole wallet, both balance and coupon count.
     */
    final void onCouponsChanged(CouponsChange couponsChange) {
        loadWallet();
    }

    private void setWalletTitle() {
        getActivity().setTitle("钱包");
    }

    /**
     * Shows the loading indicator and fetches the wallet off the main thread. On success it stores
     * the data and fills both text views, formatting the balance with MoneyFormatter. On error it
     * toasts the exception message.
     */
    private void loadWallet() {
        showLoading(LoadingMessages.LOADING);
        ApiClient.getInstance().getMyWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<MyWalletData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(MyWalletData walletData) {
                        wallet = walletData;
                        dismissLoading();
                        balance.setText(String.valueOf(MoneyFormatter.getInstance().format(walletData.getYue())));
                        coupons.setText(String.valueOf(walletData.getCoupon()));
                    }
                });
    }

    /**
     * Only observeOn is set, so onCouponsChanged runs on the main thread whatever thread posts the
     * event.
     */
    private void subscribeCouponsChange() {
        AtRxBus.getRxBus().toObservable(CouponsChange.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCouponsChanged);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWalletTitle();
        loadWallet();
        subscribeCouponsChange();
    }

    /**
     * The balance row opens only after a wallet has loaded, passing it under the
     * "wallet_balance_fragment" key. The coupons row needs no data.
     */
    @OnClick({R.id.balance_item, R.id.coupons_item})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.balance_item:
                if(wallet != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("wallet_balance_fragment", wallet);
                    Router.getInstance().startFragment(getActivity(), "wallet_balance_fragment", bundle);
                }
                break;
            case R.id.coupons_item:
                Bundle bundle = new Bundle();
                Router.getInstance().startFragment(getActivity(), "coupons_fragment", bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_my_wallet, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
