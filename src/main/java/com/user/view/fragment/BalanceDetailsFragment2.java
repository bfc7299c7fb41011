/*
 * Shows the user's balance history as a paged list. onActivityCreated shows the loading view and
 * loads the first page. loadPage fetches a page, and the first page goes to showList while later
 * pages are appended. showList builds the adapter and a scroll listener that asks for currentPage
 * + 1 when the list rests on its last row and every page so far came back full. currentPage, items
 * and adapter are shared by these paths, and both subscriptions end in onDestroyView.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.user.model.network.BalanceDetailsModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class BalanceDetailsFragment2 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.at_relative_layout)
    AtRelativeLayout atRelativeLayout;

    /**
     * Null until the first non-empty page, so appendList drops anything earlier.
     */
    AtSingleItemTypeAdapter<BalanceDetailsModel.DatasBean> adapter;

    /**
     * Same list the adapter shows; the load-more filter compares its size against the pages
     * loaded.
     */
    List<BalanceDetailsModel.DatasBean> items;

    private Unbinder unbinder;

    /**
     * 订阅器
     */
    private Subscription loadSubscription;

    /**
     * 初始页码
     */
    int firstPage = 1;
    /**
     * 当前页码
     */
    int currentPage = firstPage;
    /**
     * 每页大小
     */
    int pageSize = 10;
    /**
     * 加载更多订阅器
     */
    private Subscription scrollSubscription;

    /**
     * 设置标题
     */
    private void setupTitle() {
        getActivity().setTitle("余额明细");
    }

    /**
     * 加载指定页
     *
     * @param page
     */
    private void loadPage(int page) {
        // Cancels any earlier load so its result cannot arrive after this one.
        unsubscribeQuietly(loadSubscription);
        // Set before the request. A failed later page restores the previous page number, so the
        // next scroll load asks for the failed page again.
        currentPage = page;
        // The request runs on the io scheduler and its result is handled on the main thread. Items
        // go to the adapter as they arrive, with no extra mapping.
        loadSubscription = ApiClient.getInstance().balanceDetails(page, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // An empty later page is ignored. An empty first page, or a failure on the
                    // first page, shows the empty view.
                    if (model.getDatas() != null && model.getDatas().size() > 0) {
                        if (page == firstPage) {
                            showList(model.getDatas());
                            atRelativeLayout.showContent();
                        } else {
                            appendList(model.getDatas());
                        }
                    } else if (page == firstPage) {
                        atRelativeLayout.showEmpty(R.mipmap.ic_empty_money_details, "暂无余额明细记录哦");
                    }
                }, throwable -> {
                    AtToast.ts(throwable.getMessage());
                    if (page == firstPage) {
                        atRelativeLayout.showEmpty(R.mipmap.ic_empty_money_details, "暂无余额明细记录哦");
                    } else {
                        currentPage = page - 1;
                    }
                });
    }

    /**
     * 显示多条数据
     *
     * @param items
     */
    private void showList(final List<BalanceDetailsModel.DatasBean> items) {
        unsubscribeQuietly(scrollSubscription);
        // Kept in the field so the scroll filter can count the loaded rows.
        this.items = items;
        adapter = new AtSingleItemTypeAdapter<BalanceDetailsModel.DatasBean>(
                getActivity(), items, R.layout.item_wallet_balance) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, BalanceDetailsModel.DatasBean item, int position) {
                holder.setText(R.id.content, item.getTitle());
                // The createTime value is formatted with the given date pattern.
                holder.setText(R.id.time, AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", item.getCreateTime()));
                // Any amount containing '-' gets the spending colour; all others get the accent
                // colour.
                if (item.getAmount().contains("-")) {
                    holder.setTextColorRes(R.id.money, R.color.balance_spending);
                } else {
                    holder.setTextColorRes(R.id.money, R.color.accent);
                }
                holder.setText(R.id.money, item.getAmount());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 滚动停止且已到最后一项、且当前数据满一页时加载下一页
        scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
                .filter(state -> state.intValue() == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == adapter.getItemCount())
                .filter(state -> this.items.size() >= (currentPage - firstPage + 1) * pageSize)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe(state -> loadPage(currentPage + 1), throwable -> AtLog.e(throwable.getMessage()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 取消订阅
     *
     * @param subscription
     */
    private void unsubscribeQuietly(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 重新初始化第一页
     */
    private void reloadFirstPage() {
        currentPage = firstPage;
        loadPage(currentPage);
    }

    /**
     * 添加多条数据
     */
    final void appendList(List<BalanceDetailsModel.DatasBean> items) {
        if (adapter != null) {
            adapter.addItemList(items);
            // Points items at the adapter's grown list, so the next size check counts the appended
            // rows.
            this.items = adapter.getDataList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view stays until loadPage shows the content or the empty view.
        atRelativeLayout.showLoading();
        setupTitle();
        reloadFirstPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_balance_details2, container, false);
        unbinder = ButterKnife.bind(this, viewGroup);
        initToolbarElevation();

        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Cancels both subscriptions with the view, so no later callback touches the cleared
        // views.
        unsubscribeQuietly(loadSubscription);
        unsubscribeQuietly(scrollSubscription);
    }
}
