/*
 * Shows an order's fee breakdown (total, first-weight and additional-weight fees, tip and coupon
 * discount) and lets the user tap the discount to open coupon selection. Data arrives by two paths
 * that both end in showPayInfo: first from the hosting activity's intent bundle when the activity
 * is created, then again each time a PayInfoBean is posted on the app-wide RxBus. Views are bound
 * in onCreateView and released in onDestroyView, which is also when the bus subscription ends.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.model.network.OrderDetailsModel;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

import java.math.BigDecimal;

/**
 * @describe 支付费用详情显示
 */

public class PayOrderCostFragment2 extends BaseFragment {
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.first_heavy_cost)
    TextView firstHeavyCost;
    @BindView(R.id.second_heavy_cost)
    TextView secondHeavyCost;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tip_cost)
    TextView tipCost;
    @BindView(R.id.coupon_cost)
    TextView couponCost;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, so onCreateView must have
     * set it first.
     */
    private Unbinder unbinder;

    private void setPageTitle() {
        getActivity().setTitle("费用详情");
    }

    private void showPayInfo(OrderDetailsModel.OrderInfoBean.PayInfoBean payInfoBean) {
        // Each value goes into its own template: the total gets a ¥ prefix, the fees get a 元
        // suffix, and the coupon gets a leading minus sign because it is a deduction.
        AtPhrase.from("¥{trade}")
                .put("trade", payInfoBean.getTradeAmount())
                .into(cost);
        AtPhrase.from("{basic}元")
                .put("basic", payInfoBean.getBasicPrice())
                .into(firstHeavyCost);
        AtPhrase.from("{increase}元")
                .put("increase", payInfoBean.getIncreasePrice())
                .into(secondHeavyCost);
        AtPhrase.from("{tip}元")
                .put("tip", payInfoBean.getTip())
                .into(tipCost);
        AtPhrase.from("-{coupon}元")
                .put("coupon", payInfoBean.getCouponAmount())
                .into(couponCost);

        // 点击优惠金额，以首重与续重费用之和作为订单金额去选择优惠券
        couponCost.setOnClickListener(v -> {
            // Prices of 8 and 2.5 give a tradeAmount of 10.5, and the tip and coupon are left out.
            // The listener is replaced on every showPayInfo call, so a later bus update changes
            // the bean that a click uses.
            BigDecimal basicPrice = new BigDecimal(payInfoBean.getBasicPrice());
            BigDecimal increasePrice = new BigDecimal(payInfoBean.getIncreasePrice());
            Bundle bundle = new Bundle();
            bundle.putString("title", "选择优惠券");
            bundle.putInt("state", 1);
            bundle.putString("tradeAmount", basicPrice.add(increasePrice).toString());
            bundle.putString("expressId", payInfoBean.getExpressId());
            Navigator.getInstance().navigate(getActivity(), "coupons_fragment", bundle);
        });
    }

    private void loadPayInfoFromIntent() {
        // If the bundle or bean is missing, the views keep their layout defaults until the bus
        // delivers a bean.
        Bundle bundle = getActivity().getIntent().getBundleExtra("pay_order_cost_fragment");
        if (bundle != null) {
            OrderDetailsModel.OrderInfoBean.PayInfoBean payInfoBean = bundle.getParcelable("payInfoBean");
            if (payInfoBean != null) {
                showPayInfo(payInfoBean);
            }
        }
    }

    /**
     * subscribeOn(io) only moves the subscription; delivery on the main thread is required because
     * showPayInfo writes to views.
     */
    private void subscribeRxBus() {
        // Lives until the fragment's view is destroyed. Errors are only logged, and the last values stay
        // on screen.
        AtRxBus.getRxBus()
                .toObservable(OrderDetailsModel.OrderInfoBean.PayInfoBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(payInfoBean -> showPayInfo(payInfoBean), throwable -> AtLog.e(throwable.getMessage()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both loading and subscribing need the views bound, and onCreateView runs before
        // onActivityCreated, so the views exist by this point.
        setPageTitle();
        loadPayInfoFromIntent();
        subscribeRxBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_pay_order_cost, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views. The bus subscription also ends at DESTROY_VIEW, so updates
        // stop once the views are gone.
        unbinder.unbind();
    }
}
