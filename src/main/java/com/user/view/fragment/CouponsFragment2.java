/*
 * Shows coupons in a RecyclerView in one of three modes, read into state from the coupons_fragment
 * intent bundle: 0 lists available coupons, 1 lists coupons to choose for an order, 2 lists
 * unavailable coupons passed in the bundle. Modes 0 and 1 fetch from ApiClient.getCouponList and
 * cache the response in couponList. The check_overdue link later uses that cache to open this
 * screen again in mode 2. In mode 1, tapping a coupon posts a CouponCheckBus with its id and
 * finishes. state also picks the options menu, whose handlers open the rules page, redeem a code
 * or post -1.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.user.bus.CouponCheckBus;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.local.WebViewModel;
import com.user.model.network.CouponListModel;
import com.user.model.network.SingleResultModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.activity.WebViewActivity;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;

public class CouponsFragment2 extends BaseFragment {
    private ArrayList<CouponListModel.AvailableBean> availableCoupons;
    private ArrayList<CouponListModel.UnavailableBean> unavailableCoupons;
    private AtSingleItemTypeAdapter<CouponListModel.AvailableBean> availableAdapter;
    private AtSingleItemTypeAdapter<CouponListModel.UnavailableBean> unavailableAdapter;
    private Unbinder unbinder;

    /**
     * Set from the network response before it reaches the main thread. It stays null in mode 2 and
     * until a load succeeds, and then check_overdue only shows a toast.
     */
    CouponListModel couponList;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.check_overdue)
    TextView checkOverdue;
    @BindView(R.id.at_relative_layout)
    AtRelativeLayout atRelativeLayout;
    /**
     * Holds 0, 1 or 2 as read from the bundle and drives both initFromIntent and
     * onCreateOptionsMenu; without a bundle it stays 0 but nothing is loaded.
     */
    private int state = 0;

    private void setupTitle() {
        getActivity().setTitle("优惠券");
    }

    /**
     * Called from onActivityCreated, after the bound views exist, because modes 1 and 2 touch
     * checkOverdue directly; it runs again after a successful exchange. The bundle title replaces
     * the one setupTitle set. Enabling the menu here means onCreateOptionsMenu sees the final
     * state.
     */
    final void initFromIntent() {
        Bundle data = getActivity().getIntent().getBundleExtra("coupons_fragment");

        if (data != null) {
            String title = data.getString("title", "优惠券");
            getActivity().setTitle(title);
            state = data.getInt("state", 0);
            switch (state) {
                case 0:
                    // 一般优惠券
                    setHasOptionsMenu(true);
                    loadCoupons();
                    break;
                case 1:
                    // 下单优惠券选择
                    setHasOptionsMenu(true);
                    // 查看不可用优惠券
                    checkOverdue.setText("查看不可用优惠券");
                    // 从Server获取
                    loadCouponsForTrade(data);
                    break;
                case 2:
                    // 显示不可用优惠券
                    // 不显示菜单
                    setHasOptionsMenu(false);
                    checkOverdue.setVisibility(View.GONE);
                    // 从Bundle获取
                    showUnavailableFromBundle(data);
                    break;
            }
        }
    }

    private void loadCouponsForTrade(Bundle data) {
        // Either value is null when the caller left it out; both are passed to getCouponList as
        // they are.
        String amount = data.getString("tradeAmount", null);
        String expressId = data.getString("expressId", null);
        ApiClient.getInstance().getCouponList(amount, expressId)
            .compose(bindToLifecycle())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .doOnNext((CouponListModel model) -> {
                couponList = model;
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((CouponListModel model) -> {
                // A null or empty available list shows the empty state instead of an empty
                // RecyclerView.
                if (model.getAvailable() != null && model.getAvailable().size() > 0) {
                    showSelectableCoupons(model.getAvailable());
                    atRelativeLayout.showContent();
                } else {
                    atRelativeLayout.showEmpty(R.mipmap.ic_empty_coupons, "暂无优惠券哦");
                }
            }, (Throwable throwable) -> {
                dismissLoading();
                AtToast.ts(throwable.getMessage());
                atRelativeLayout.showEmpty(R.mipmap.ic_empty_coupons, "暂无优惠券哦");
            });
    }

    private void showUnavailableFromBundle(Bundle data) {
        // The list comes from the bundle built by checkOverdue; a missing key yields null, which
        // showUnavailableCoupons treats as empty.
        showUnavailableCoupons(data.getParcelableArrayList("data"));
    }

    private void loadCoupons() {
        ApiClient.getInstance().getCouponList(null, null)
            .compose(bindToLifecycle())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .doOnNext((CouponListModel model) -> {
                couponList = model;
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((CouponListModel model) -> {
                if (model.getAvailable() != null && model.getAvailable().size() > 0) {
                    showAvailableCoupons(model.getAvailable());
                    atRelativeLayout.showContent();
                } else {
                    atRelativeLayout.showEmpty(R.mipmap.ic_empty_coupons, "暂无优惠券哦");
                }
            }, (Throwable throwable) -> {
                AtToast.ts(throwable.getMessage());
                atRelativeLayout.showEmpty(R.mipmap.ic_empty_coupons, "暂无优惠券哦");
            });
    }

    /**
     * Unlike the available-list builders, this one chooses between content and empty state itself
     * and uses the invalid item layout.
     */
    private void showUnavailableCoupons(ArrayList<CouponListModel.UnavailableBean> coupons) {
        if (coupons != null && coupons.size() != 0) {
            unavailableCoupons = coupons;
            unavailableAdapter = new AtSingleItemTypeAdapter<CouponListModel.UnavailableBean>(getActivity(), unavailableCoupons, R.layout.item_coupons_invalid2) {
                @Override
                protected void bindViewHolder(AtViewHolder viewHolder, CouponListModel.UnavailableBean item, int position) {
                    viewHolder.setText(R.id.money, item.getAmount());
                    viewHolder.setText(R.id.title, item.getName());
                    // validTo is formatted with the pattern yyyy-MM-dd and inserted into the
                    // expiry template.
                    viewHolder.setText(R.id.time, AtPhrase.from("有效期至{time}").put("time", AtDate.getMillisTime("yyyy-MM-dd", item.getValidTo())).format().toString());
                    String limitContent = "";
                    // A minimum of exactly "0" picks the any-amount wording. Any other string,
                    // e.g. "50", gives 满50元使用 followed by the description. The test compares
                    // strings, so "0.00" takes the second branch.
                    if (item.getMinUseAmount().equals("0")) {
                        limitContent = AtPhrase.from("任意金额使用,{content}").put("content", item.getDescription()).format().toString();
                    } else {
                        limitContent = AtPhrase.from("满{min}元使用,{content}").put("min", item.getMinUseAmount()).put("content", item.getDescription()).format().toString();
                    }
                    viewHolder.setText(R.id.content, limitContent);
                }
            };

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(unavailableAdapter);
            atRelativeLayout.showContent();
        } else {
            atRelativeLayout.showEmpty(R.mipmap.ic_empty_coupons, "暂无优惠券哦");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state is shown before initFromIntent and stays until a request finishes or
        // the mode 2 list is shown.
        atRelativeLayout.showLoading();
        setupTitle();
        initFromIntent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Mode 2 never reaches here because initFromIntent turns the menu off; mode 0 also gives
        // the rules item an Iconify icon sized for the action bar.
        switch (state) {
            case 0:
                inflater.inflate(R.menu.menu_coupon_normal, menu);
                menu.findItem(R.id.rules).setIcon(new IconDrawable(getActivity(), MaterialIcons.md_help_outline)
                        .colorRes(R.color.drawer_menu_icon)
                        .actionBarSize());
                break;
            case 1:
                inflater.inflate(R.menu.menu_coupon_pay, menu);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_coupons2, container, false);
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; it pairs with the single bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = true;
        switch (item.getItemId()) {
            case R.id.rules:
                // 优惠券使用规则
                Bundle bundle = new Bundle();
                bundle.putParcelable("WebViewModel", new WebViewModel("优惠券规则", "http://res.courier.example/res/h5/faq/FAQ_youhui.html"));
                Navigator.getInstance().startActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            case R.id.disuse:
                // 不使用该快递的优惠券
                AtRxBus.getRxBus().post(new CouponCheckBus("-1"));
                getActivity().finish();
                break;
            case R.id.exchanges:
                // 使用优惠码兑换优惠券
                showExchangeDialog();
                break;
            default:
                // Ids not handled here go to the default handling, whose result is returned.
                selected = super.onOptionsItemSelected(item);
                break;
        }
        return selected;
    }

    private void showExchangeDialog() {
        // Inflated with no parent because the dialog attaches the view through setView.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_edit, null);
        EditText editText = dialogView.findViewById(R.id.edit_text);
        editText.setHint("请输入兑换码");
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle("兑换优惠券")
                .setView(dialogView)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Blank input is rejected with a toast before any request is made.
                    if (AtCheckNull.strIsNull(editText.getText().toString())) {
                        AtToast.ts("输入不能为空哦");
                    } else {
                        exchangeCoupon(editText.getText().toString());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void exchangeCoupon(String code) {
        showLoading(LocationStrings.LOADING_MESSAGE);

        // The entered code is sent through exchangeCoupon. On success the current mode is reloaded,
        // which rebuilds the list.
        ApiClient.getInstance().exchangeCoupon(code)
                .compose(bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((SingleResultModel result) -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    initFromIntent();
                }, (Throwable throwable) -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    @OnClick(R.id.check_overdue)
    void checkOverdue() {
        // 查看过期优惠券或者不可用优惠券
        Bundle bundle = new Bundle();
        // State 1 titles the new list as unavailable coupons and any other state as expired ones;
        // the new screen always runs in mode 2.
        String title = (state == 1 ? "不可用优惠券" : "过期优惠券");
        bundle.putString("title", title);
        bundle.putInt("state", 2);

        // The unavailable list is put into the bundle as it is. If it was never loaded, only a
        // toast appears. An empty but non-null list still navigates, and the new screen shows its
        // empty state.
        if (couponList != null && couponList.getUnavailable() != null) {
            bundle.putParcelableArrayList("data", couponList.getUnavailable());
            Navigator.getInstance().startFragment(getActivity(), "coupons_fragment", bundle);
        } else {
            AtToast.ts("您还没有该类型优惠券哦");
        }
    }

    /**
     * Used in mode 0: rows have no click listener, and the caller switches the layout to content.
     */
    private void showAvailableCoupons(ArrayList<CouponListModel.AvailableBean> coupons) {
        availableCoupons = coupons;
        availableAdapter = new AtSingleItemTypeAdapter<CouponListModel.AvailableBean>(getActivity(), availableCoupons, R.layout.item_coupons_valid2) {

            @Override
            protected void bindViewHolder(AtViewHolder viewHolder, CouponListModel.AvailableBean item, int position) {
                viewHolder.setText(R.id.money, item.getAmount());
                viewHolder.setText(R.id.title, item.getName());
                viewHolder.setText(R.id.time, AtPhrase.from("有效期至{time}").put("time", AtDate.getMillisTime("yyyy-MM-dd", item.getValidTo())).format().toString());
                String limitContent = "";
                if (item.getMinUseAmount().equals("0")) {
                    limitContent = AtPhrase.from("任意金额使用,{content}").put("content", item.getDescription()).format().toString();
                } else {
                    limitContent = AtPhrase.from("满{min}元使用,{content}").put("min", item.getMinUseAmount()).put("content", item.getDescription()).format().toString();
                }
                viewHolder.setText(R.id.content, limitContent);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(availableAdapter);
    }

    /**
     * Builds the same rows as showAvailableCoupons and adds a click listener for choosing a coupon
     * in mode 1.
     */
    private void showSelectableCoupons(ArrayList<CouponListModel.AvailableBean> coupons) {
        availableCoupons = coupons;
        availableAdapter = new AtSingleItemTypeAdapter<CouponListModel.AvailableBean>(getActivity(), availableCoupons, R.layout.item_coupons_valid2) {

            @Override
            protected void bindViewHolder(AtViewHolder viewHolder, CouponListModel.AvailableBean item, int position) {
                viewHolder.setText(R.id.money, item.getAmount());
                viewHolder.setText(R.id.title, item.getName());
                viewHolder.setText(R.id.time, AtPhrase.from("有效期至{time}").put("time", AtDate.getMillisTime("yyyy-MM-dd", item.getValidTo())).format().toString());
                String limitContent = "";
                if (item.getMinUseAmount().equals("0")) {
                    limitContent = AtPhrase.from("任意金额使用,{content}").put("content", item.getDescription()).format().toString();
                } else {
                    limitContent = AtPhrase.from("满{min}元使用,{content}").put("min", item.getMinUseAmount()).put("content", item.getDescription()).format().toString();
                }
                // With no description the template leaves a trailing comma, e.g. 满50元使用, becomes
                // 满50元使用; replace removes every comma in the text.
                if (AtCheckNull.strIsNull(item.getDescription())) {
                    limitContent = limitContent.replace(",", "");
                }
                viewHolder.setText(R.id.content, limitContent);
            }
        };

        availableAdapter.setOnItemViewClickListener(new AtOnItemViewClickListener<CouponListModel.AvailableBean>() {
            @Override
            public void onItemClick(View view, CouponListModel.AvailableBean bean, RecyclerView.ViewHolder holder, int pos) {
                // Posts the chosen coupon's id on the bus, then finishes the activity.
                AtRxBus.getRxBus().post(new CouponCheckBus(bean.getId()));
                getActivity().finish();
            }

            @Override
            public boolean onItemLongClick(View view, CouponListModel.AvailableBean bean, RecyclerView.ViewHolder holder, int pos) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(availableAdapter);
    }
}
