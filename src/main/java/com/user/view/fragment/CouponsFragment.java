/*
 * Lists the user's coupons from ApiClient2 and, when the screen is opened for payment, lets the
 * user pick one. readArguments reads isPay, payMoney and couponIdOld from the activity's
 * "coupons_fragment" bundle and requests type-1 coupons. When a previous coupon id is given,
 * showCoupons reorders the result before setCouponList hands it to a CouponsAdapter. A tapped
 * coupon, or the "disuse" menu choice, is posted on AtRxBus and the activity finishes, so the
 * caller learns the choice only through the bus. The exchange menu item redeems a code, then
 * clears the shown state and reloads through readArguments.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.widget.AtT;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.user.common.loading.LoadingMessages;
import com.user.bus.CouponsChange;
import com.user.model.local.WebViewData;
import com.user.model.network.CouponsListData;
import com.user.model.network.SingleResponseData;
import com.user.network.api.ApiClient2;
import com.user.network.common.url.ApiUrls;
import com.user.utils.listener.CouponClickListener;
import com.user.utils.adapter.CouponsAdapter;
import com.user.utils.router.Router;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 * 优惠券
 */
public class CouponsFragment extends BaseFragment {

    /**
     * Rebuilt on every setCouponList call and set to null in onDestroyView and resetState.
     */
    CouponsAdapter adapter;
    /**
     * The list last handed to setCouponList and given to the adapter; resetState clears it before
     * reloading.
     */
    List<CouponsListData.CoupListBean> coupList;
    /**
     * Acts only in payment mode: the tapped coupon is posted on the bus and the activity closes.
     * Otherwise a tap does nothing here.
     */
    CouponClickListener presenter = (view, coupon, position) -> {
        if (this.isPay) {
            AtRxBus.getRxBus().post(coupon);

            getActivity().finish();
        }
    };

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;

    @BindView(R.id.check_overdue)
    TextView checkOverdue;

    private Unbinder unbinder;


    /**
     * Set by markSelected when a loaded coupon's id equals couponIdOld; stays null if no id
     * matched during loading.
     */
    private CouponsListData.CoupListBean selectedCoupon;

    /**
     * Read from the launch bundle in readArguments; isPay defaults to false, payMoney to 1000 and
     * couponIdOld to "" when a key is absent.
     */
    private boolean isPay;
    private double payMoney;
    private String couponIdOld;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.fragment_coupons, container, false);
        // Binding must come before setupView and before any load, because the callbacks write to
        // the bound recyclerView and empty fields.
        unbinder = ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife sets the bound view fields to null, which is what the null
        // checks in loadCoupons and setCouponList rely on.
        unbinder.unbind();
        if (adapter != null) {
            adapter = null;
        }
    }


    /**
     * Opens the overdue coupon screen through the Router, passing an empty bundle.
     */
    @OnClick(R.id.check_overdue) void checkOverdue() {
        Bundle bundle = new Bundle();
        Router.getInstance().open(getActivity(), "coupons_overdue_fragment", bundle);
    }


    /**
     * Arguments are read here rather than in onCreateView because they come from the hosting
     * activity's intent.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleCoupons();
        readArguments();
    }

    private void setTitleCoupons() {
        getActivity().setTitle("优惠券");
    }

    private void readArguments() {
        // If the activity carries no "coupons_fragment" bundle, nothing is loaded and no options
        // menu is shown.
        Bundle bundle = getActivity().getIntent().getBundleExtra("coupons_fragment");
        if (bundle != null) {
            this.isPay = bundle.getBoolean("isPay", false);
            this.payMoney = bundle.getDouble("payMoney", 1000);
            this.couponIdOld = bundle.getString("couponIdOld", "");

            loadCoupons(1, couponIdOld);

            // The menu is enabled only after a bundle was found, so onCreateOptionsMenu can rely
            // on isPay already being read.
            enableOptionsMenu();
        }
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Payment mode shows only the "disuse" item; otherwise the exchange menu is shown and its
        // rules item gets a Material help icon.
        if (isPay) {
            inflater.inflate(R.menu.menu_coupon_disuse, menu);
        } else {
            inflater.inflate(R.menu.menu_coupon_exchange, menu);

            MenuItem rules = menu.findItem(R.id.rules);
            rules.setIcon(
                    new IconDrawable(getActivity(), MaterialIcons.md_help_outline).colorRes(R.color.drawer_menu_icon)
                            .actionBarSize());
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.exchanges: {
                showExchangeDialog();
            }
            return true;
            case R.id.disuse: {
                // A coupon with id "-1" is posted as the "use no coupon" choice; hasSelection and
                // findSelectedIndex treat "-1" specially when it comes back as couponIdOld.
                CouponsListData.CoupListBean coupon = new CouponsListData.CoupListBean();
                coupon.setCoupId("-1");

                AtRxBus.getRxBus().post(coupon);

                getActivity().finish();

            }
            return true;

            case R.id.rules: {
                Bundle bundle = new Bundle();
                // Opens the exchange rules page in the web view screen, with a fixed title and
                // ApiUrls.EXCHANGE_RULES.
                bundle.putParcelable("web_view_fragment", new WebViewData("兑换规则", ApiUrls.EXCHANGE_RULES));
                Router.getInstance().open(getActivity(), "web_view_fragment", bundle);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showExchangeDialog() {
        // Inflated with no parent because the view becomes the dialog's content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_edit, null);
        EditText editText = (EditText)view.findViewById(R.id.edit_text);
        editText.setHint("请输入兑换码");

        new AlertDialog.Builder(getActivity()).setTitle("兑换优惠券").setView(view)
                .setPositiveButton("确定", (dialog, which) -> onExchangeConfirm(editText, dialog, which))
                .setNegativeButton("取消", (dialog, which) ->
                        dismissDialog(dialog, which))
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onExchangeConfirm(EditText editText, DialogInterface dialog, int which) {
        // Blank input only shows a toast. The dialog closes either way, since the positive button
        // dismisses the AlertDialog.
        if (AtCheckNull.strIsNull(editText.getText().toString())) {
            AtT.ts("输入不能为空哦");
        } else {
            exchangeCoupon(editText.getText().toString());
        }
    }

    private void exchangeCoupon(String exchangeId) {
        showLoading(LoadingMessages.DEFAULT);
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and the reload touch views safely.
        ApiClient2.getInstance().exchangeCoupon(exchangeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SingleResponseData>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override public void onNext(SingleResponseData data) {
                        dismissLoading();
                        AtT.ts("兑换成功了哇");
                        // The reload runs first, then a CouponsChange event is posted for other
                        // listeners.
                        resetState();
                        AtRxBus.getRxBus().post(new CouponsChange());
                    }
                });
    }

    /**
     * Clears the shown list, its row views and the adapter, then calls readArguments, which
     * re-reads the bundle, fetches the coupons again and re-enables the menu.
     */
    private void resetState() {
        if (coupList != null) {
            coupList.clear();
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        if (adapter != null) {
            adapter = null;
        }
        readArguments();
    }

    /**
     * Shows loading, fetches the list for the given type and coupon id, and decides between the
     * empty image and showCoupons.
     */
    private void loadCoupons(int type, String couId) {
        showLoading(LoadingMessages.DEFAULT);

        ApiClient2.getInstance().getCoupons(type, couId)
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
                        // empty becomes null once the views are unbound, so a result that arrives
                        // after onDestroyView is dropped.
                        if (empty == null) {
                            return;
                        }
                        // Both a null list and an empty list show the empty image, and the list is
                        // left unchanged.
                        if (data.getCoupList() == null || data.getCoupList().size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }

                        empty.setVisibility(View.GONE);

                        showCoupons(data);
                    }
                });
    }

    private void showCoupons(CouponsListData data) {
        // With no previous coupon id, the server order is shown as is, with no classification.
        if (AtCheckNull.strIsNull(couponIdOld)) {
            setCouponList(data.getCoupList());
            return;
        }

        // Worked example: payMoney 50, A limit 30, B limit 80, C limit 20 and C matches
        // couponIdOld. validCoupons is [A,C] and invalidCoupons is [B]; appending gives [A,C,B];
        // C's index is 1; swapping with 0 gives [C,A,B]. The classification runs on the io
        // scheduler.
        ArrayList<CouponsListData.CoupListBean> validCoupons = new ArrayList<>();
        ArrayList<CouponsListData.CoupListBean> invalidCoupons = new ArrayList<>();

        // Usable coupons first, then the rest, with the previously chosen one moved to the top
        Observable.from(data.getCoupList())
                .compose(bindToLifecycle())
                .doOnNext(coupon -> classifyCoupon(validCoupons, invalidCoupons, coupon))
                .doOnNext(coupon -> markSelected(coupon))
                .toList()
                .doOnNext(list -> addAllIfNotEmpty(invalidCoupons, validCoupons, list))
                .map(list -> hasSelection(list) ? findSelectedIndex(validCoupons, list) : 0)
                .map(index -> moveToFront(validCoupons, index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onCompleted() {

                    }

                    // Any error in the pipeline, such as a validFrom that Long.valueOf cannot
                    // parse, is logged, and the unsorted server list is shown instead.
                    @Override public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                        setCouponList(data.getCoupList());
                    }

                    @SuppressWarnings("unchecked")
                    @Override public void onNext(Object l) {
                        // The emitted value is validCoupons as returned by moveToFront, which by
                        // then also holds the invalid coupons.
                        setCouponList((List<CouponsListData.CoupListBean>)l);
                    }
                });
    }

    /**
     * Clears old row views and installs a new adapter and layout manager on every call.
     * recyclerView is used without a null check after the first test.
     */
    private void setCouponList(List<CouponsListData.CoupListBean> coupons) {
        coupList = coupons;

        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }

        // The overdue screen passes false in the fourth argument; this screen passes true, plus
        // the payment values read from the bundle.
        adapter = new CouponsAdapter(getActivity(), coupList, presenter, true, isPay,payMoney,couponIdOld);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Appends every coupon from another onto l when another is non-empty; in showCoupons, l is
     * validCoupons, so the invalid coupons follow the valid ones.
     */
    @SuppressWarnings("unchecked")
    static void addAllIfNotEmpty(List<CouponsListData.CoupListBean> another, List l, List<CouponsListData.CoupListBean> go) {
        if (another.size() > 0) {
            l.addAll(another);
        }
    }

    @SuppressWarnings("unchecked")
    private Integer findSelectedIndex(@Nullable List<CouponsListData.CoupListBean> validCoupons, @Nullable List<CouponsListData.CoupListBean> coupons) {
        // "-1" maps to index 0, so the later swap leaves the order unchanged.
        if (couponIdOld.equals("-1")) {
            return 0;

        } else {
            // Searches validCoupons after the invalid coupons were appended, so the chosen coupon
            // is found in either group.
            return validCoupons.indexOf(selectedCoupon);
        }
    }

    @SuppressWarnings("unchecked")
    private void classifyCoupon(@NonNull List validCoupons, @NonNull List invalidCoupons, CouponsListData.CoupListBean coupon) {
        // A coupon is usable when its moneyLimit does not exceed payMoney and its validFrom,
        // parsed as a long, is not later than AtDate.getTimeMillis(). For example, with payMoney
        // 50, a limit of 50 passes and a limit of 51 does not.
        if (coupon.getMoneyLimit() <= payMoney &&
                Long.valueOf(coupon.getValidFrom())<= AtDate.getTimeMillis()) {
            validCoupons.add(coupon);
        } else {
            invalidCoupons.add(coupon);
        }
    }

    /**
     * False only when couponIdOld is not "-1" and markSelected found no match; the pipeline then
     * uses index 0, so the swap does nothing.
     */
    final Boolean hasSelection(@Nullable List<CouponsListData.CoupListBean> coupons) {
        if ( couponIdOld.equals("-1")){
            return true;
        }

        return selectedCoupon != null;
    }

    @NonNull private static List moveToFront(List<CouponsListData.CoupListBean> list, Integer selectedIndex) {
        // Swaps rather than shifts: the former first coupon moves to the chosen coupon's old
        // position. An index of 0 leaves the list unchanged.
        Collections.swap(list, 0, selectedIndex);
        return list;
    }

    private void markSelected(CouponsListData.CoupListBean coupon) {
        // Compares each coupon's id with couponIdOld; a later match would replace an earlier one.
        if (coupon.getCoupId().equals(couponIdOld)) {
            selectedCoupon = coupon;
        }
    }
}
