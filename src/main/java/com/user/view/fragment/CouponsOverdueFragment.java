/*
 * Shows the user's overdue coupons, read-only. readArguments takes isPay, payMoney and couponIdOld
 * from the activity's "coupons_overdue_fragment" bundle. It requests type-2 coupons through the
 * same ApiClient2.getCoupons call that the main coupon screen makes with type 1. The result goes
 * straight to a CouponsAdapter with no classification or reordering. The request's Subscription is
 * kept so onDestroyView can cancel it while unbinding the views.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.common.loading.LoadingMessages;
import com.user.model.network.CouponsListData;
import com.user.network.api.ApiClient2;
import com.user.utils.listener.CouponClickListener;
import com.user.utils.adapter.CouponsAdapter;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class CouponsOverdueFragment extends BaseFragment {

    CouponsAdapter adapter;
    List<CouponsListData.CoupListBean> coupList;
    /**
     * Every item tap is routed to onItemClick, so the adapter always receives a non-null listener.
     */
    CouponClickListener presenter = (view, coupon, position) -> onItemClick(view, coupon,position);

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;

    private Unbinder unbinder;
    /**
     * Holds the pending coupon request so onDestroyView can unsubscribe it; after that its
     * callbacks no longer reach the unbound views.
     */
    private Subscription subscription;


    private boolean isPay;
    private double payMoney;
    private String couponIdOld;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.fragment_coupons_overdue, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleOverdue();
        readArguments();
    }

    private void setTitleOverdue() {
        getActivity().setTitle( "过期优惠券");
    }

    private void readArguments() {
        // If the bundle is missing, nothing is loaded and only the title is set.
        Bundle bundle = getActivity().getIntent().getBundleExtra("coupons_overdue_fragment");
        if (bundle != null) {
            this.isPay = bundle.getBoolean("isPay", false);
            // When the caller sets no amount, payMoney defaults to 1000; the value is passed on to
            // the adapter.
            this.payMoney = bundle.getDouble("payMoney", 1000);
            this.couponIdOld = bundle.getString("couponIdOld", "");

            loadOverdueCoupons(2, couponIdOld);
        }
    }

    private void loadOverdueCoupons(int type, String couId) {
        showLoading(LoadingMessages.DEFAULT);

        subscription = ApiClient2.getInstance().getCoupons(type, couId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponsListData>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override public void onNext(CouponsListData data) {
                        dismissLoading();
                        // Both a null list and an empty list show the empty image.
                        if (data.getCoupList() == null || data.getCoupList().size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }

                        empty.setVisibility(View.GONE);

                        setCouponList(data.getCoupList());
                    }
                });
    }


    private void setCouponList(List<CouponsListData.CoupListBean> coupons) {
        coupList = coupons;

        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }

        // The fourth argument is false here, while the main coupon screen passes true; the payment
        // values from the bundle are passed through unchanged.
        adapter = new CouponsAdapter(getActivity(), coupList, presenter, false, isPay, payMoney, couponIdOld);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);
    }


    // Overdue coupons cannot be chosen, so clicks do nothing
    static void onItemClick(View view, CouponsListData.CoupListBean coupon, int position) {

    }
}
