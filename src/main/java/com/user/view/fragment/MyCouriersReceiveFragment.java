/*
 * Lists orders requested with the "RECEIVE" filter as a paged list with pull-to-refresh and
 * load-more on scroll. Loading starts in onActivityCreated through reload and loadPage. A
 * first-page result builds a fresh adapter and scroll listener in setupAdapter, and later pages
 * are appended through appendOrders. The fields page, orders and adapter are shared between the
 * network callback and the scroll listener, both on the main thread. Tapping a row opens tracking
 * details when the order has an express number and id.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.user.model.network.MyCourierListModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyCouriersReceiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.at_relative_layout)
    AtRelativeLayout atRelativeLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Items currently backing the adapter; the scroll filter compares its size with pageSize, so
     * appendOrders must keep it in step with the adapter.
     */
    List<MyCourierListModel.ReceiveOrdersBean> orders;
    AtSingleItemTypeAdapter<MyCourierListModel.ReceiveOrdersBean> adapter;
    /**
     * Pending page request; loadPage cancels it first, so a refresh discards a next-page response
     * that has not arrived yet.
     */
    private rx.Subscription ordersSubscription;
    private rx.Subscription scrollSubscription;


    int firstPage = 1;
    /**
     * Page most recently requested. It is stepped back by one when a later page fails, e.g. a
     * failed page 3 leaves it at 2, so the next scroll asks for 3 again.
     */
    int page = 1;
    int pageSize = 10;

    private void initRefresh() {
        styleRefreshLayout(swipeRefreshLayout).setOnRefreshListener(this);
    }

    /**
     * The callbacks below read the parameter page rather than the field, so each one checks the
     * page it was issued for.
     */
    private void loadPage(int page) {
        unsubscribeQuietly(ordersSubscription);
        this.page = page;
        ordersSubscription = ApiClient.getInstance().getMyCourierList(page, pageSize,"Y","RECEIVE")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(model -> {
                    // Stops the spinner on every successful response, even an empty one.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(
                        model -> {
                            // An empty or null later page leaves the list unchanged; only page 1
                            // falls back to the empty state.
                            if (model.getReceiveOrders() != null && model.getReceiveOrders().size() > 0) {
                                if (page == firstPage) {
                                    setupAdapter(model.getReceiveOrders());
                                    atRelativeLayout.showContent();
                                } else {
                                    appendOrders(model.getReceiveOrders());
                                }
                            } else if (page == firstPage) {
                                atRelativeLayout.showEmpty(R.mipmap.ic_empty_my_courier, "暂无收到的快递哦");
                            }
                        },
                        throwable -> {
                            // The spinner is stopped here as well, since doOnNext never runs on
                            // error.
                            AtToast.ts(throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                            if (page == firstPage) {
                                atRelativeLayout.showEmpty(R.mipmap.ic_empty_my_courier, "暂无收到的快递哦");
                            } else {
                                this.page = page - 1;
                            }
                        }
                );
    }

    /**
     * Replaces the adapter with one over the first-page list and cancels the previous scroll
     * listener before making a new one, so loads are never triggered twice.
     */
    private void setupAdapter(final List<MyCourierListModel.ReceiveOrdersBean> orders) {
        unsubscribeQuietly(scrollSubscription);
        this.orders = orders;
        // Rows fill the logo, carrier name, status text, origin city and description from each
        // received order.
        adapter =  new AtSingleItemTypeAdapter<MyCourierListModel.ReceiveOrdersBean>(getActivity(), orders, R.layout.item_my_courier2){
            protected void bindOrder(AtViewHolder holder, MyCourierListModel.ReceiveOrdersBean data, int position) {
                ImageView imageView = holder.findById(R.id.com_logo);
                AtImageLoader.flyTo(data.getExpressImg(),imageView,R.mipmap.ic_image_empty);
                holder.setText(R.id.com_name,data.getExpressName());
                holder.setText(R.id.status,data.getStatusCH());
                holder.setText(R.id.address,data.getFromCityCH());
                holder.setText(R.id.dynamic,data.getDesc());
            }

            @Override
            protected void bindViewHolder(AtViewHolder holder, MyCourierListModel.ReceiveOrdersBean data, int position) {
                bindOrder(holder,data, position);
            }
        };
        adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<MyCourierListModel.ReceiveOrdersBean>() {
            @Override
            public void onItemClick(View view, MyCourierListModel.ReceiveOrdersBean data, RecyclerView.ViewHolder vh, int position) {
                Bundle bundle = new Bundle();
                // Opens logistics_details_fragment only when AtCheckNull.strIsNull is false for
                // both expressNo and expressId; otherwise the tap does nothing.
                if(!AtCheckNull.strIsNull(data.getExpressNo()) && !AtCheckNull.strIsNull(data.getExpressId()) ){
                    bundle.putString("expressNo",data.getExpressNo());
                    bundle.putString("expressId",data.getExpressId());
                    Navigator.getInstance().startFragment(getActivity(),"logistics_details_fragment",bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, MyCourierListModel.ReceiveOrdersBean data, RecyclerView.ViewHolder vh, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        // Must stay a LinearLayoutManager because the scroll filter casts to it. Example: 10
        // items, idle with index 9 visible gives 9 + 1 == 10, so page + 1 is requested;
        // throttleFirst keeps only the first such event per 200 ms.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load the next page once a full page is shown and the list has settled on its last item
        scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
                .filter(state -> this.orders.size() >= pageSize)
                .filter(state -> state.intValue() == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == adapter.getItemCount())
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe(
                        state -> loadPage(page + 1),
                        throwable -> AtLog.e(throwable.getMessage())
                );
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null or already-finished subscriptions are skipped.
     */
    private void unsubscribeQuietly(rx.Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    private void reload() {
        this.page = this.firstPage;
        loadPage(page);
    }

    /**
     * Appends a later page and re-reads orders from the adapter so the size check sees the grown
     * list. It has no effect before the first page has built an adapter.
     */
    final void appendOrders(List<MyCourierListModel.ReceiveOrdersBean> orders) {
        if (this.adapter != null) {
            adapter.addItemList(orders);
            this.orders = adapter.getDataList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading stays visible until the first page response shows content or the empty state.
        atRelativeLayout.showLoading();
        initRefresh();
        reload();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_couriers2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling both streams keeps callbacks from touching the view fields that unbind has
        // just nulled.
        unsubscribeQuietly(ordersSubscription);
        unsubscribeQuietly(scrollSubscription);
    }

    @Override
    public void onRefresh() {
        this.page = this.firstPage;
        loadPage(this.page);
    }

}
