/*
 * Lists orders requested with the "SEND" filter as a paged list with pull-to-refresh and load-more
 * on scroll. onActivityCreated shows a loading state and calls reload, which goes through
 * loadPage. A first-page result builds a fresh adapter and scroll listener in setupAdapter, and
 * later pages go through appendOrders. The fields page, orders and adapter are shared between the
 * network callback and the scroll listener, both of which run on the main thread. Both
 * subscriptions are cancelled in onDestroyView, after the views are unbound.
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
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.user.bus.MyCouriersHomeCheck;
import com.user.model.network.MyCourierListModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as its own refresh listener, so a pull-down calls onRefresh, which restarts from
 * firstPage.
 */
public class MyCouriersFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.at_relative_layout)
    AtRelativeLayout atRelativeLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Items currently backing the adapter. The scroll filter reads its size, so it must be
     * reassigned whenever the adapter's list changes.
     */
    List<MyCourierListModel.OrdersBean> orders;
    AtSingleItemTypeAdapter<MyCourierListModel.OrdersBean> adapter;
    /**
     * Pending page request. loadPage cancels it before starting another, so at most one page
     * request is live at a time.
     */
    private rx.Subscription ordersSubscription;
    /**
     * Scroll listener tied to the current adapter; it is replaced each time setupAdapter runs.
     */
    private rx.Subscription scrollSubscription;


    int firstPage = 1;
    /**
     * This is the page most recently requested. It is set before the response arrives and stepped
     * back if a later page fails, so the next-page load asks for that page again.
     */
    int page = 1;
    /**
     * Items asked for per page, and also the size the list must reach before the scroll listener
     * will ask for more.
     */
    int pageSize = 10;

    private void initRefresh() {
        styleRefreshLayout(swipeRefreshLayout).setOnRefreshListener(this);
    }

    /**
     * Requests one page and routes the result: page 1 replaces the list and later pages append.
     * The lambdas below read the parameter page, not the field, so each callback tests the page it
     * was started for.
     */
    private void loadPage(int page) {
        // Cancelling first means a refresh drops an in-flight next-page response instead of
        // letting it append to the new list.
        unsubscribeQuietly(ordersSubscription);
        this.page = page;
        ordersSubscription = ApiClient.getInstance().getMyCourierList(page, pageSize,"Y","SEND")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(model -> {
                    // Stops the pull-to-refresh spinner on any successful response, including an
                    // empty one.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(
                        model -> {
                            // A null or empty list on a later page is ignored and the shown list
                            // stays as it is; on page 1 it switches to the empty state.
                            if (model.getOrders() != null && model.getOrders().size() > 0) {
                                if (page == firstPage) {
                                    setupAdapter(model.getOrders());
                                    atRelativeLayout.showContent();
                                } else {
                                    appendOrders(model.getOrders());
                                }
                            } else if (page == firstPage) {
                                atRelativeLayout.showEmpty(R.mipmap.ic_empty_my_courier, "暂无寄出的快递哦");
                            }
                        },
                        throwable -> {
                            // The spinner is stopped here too, because doOnNext only runs for
                            // successful responses.
                            AtToast.ts(throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                            if (page == firstPage) {
                                atRelativeLayout.showEmpty(R.mipmap.ic_empty_my_courier, "暂无寄出的快递哦");
                            } else {
                                this.page = page - 1;
                            }
                        }
                );
    }

    /**
     * Builds a new adapter over the first-page list and rewires the scroll listener to it. The old
     * scroll subscription is cancelled first so two listeners never both trigger loads.
     */
    private void setupAdapter(final List<MyCourierListModel.OrdersBean> orders) {
        unsubscribeQuietly(scrollSubscription);
        this.orders = orders;
        // Rows use item_my_courier2 and fill the logo, carrier name, status text, target city and
        // latest tracking line from each order.
        adapter =  new AtSingleItemTypeAdapter<MyCourierListModel.OrdersBean>(getActivity(), orders, R.layout.item_my_courier2){

            protected void bindOrder(AtViewHolder holder, MyCourierListModel.OrdersBean data, int position) {
                ImageView comLogo = holder.findById(R.id.com_logo);
                AtImageLoader.flyTo(data.getExpressImg(),comLogo, R.mipmap.ic_image_empty);
                holder.setText(R.id.com_name,data.getExpressName());
                holder.setText(R.id.status,data.getStatusCH());
                holder.setText(R.id.address,data.getTargetCityCH());
                holder.setText(R.id.dynamic,data.getLastInfo());

            }

            @Override
            protected void bindViewHolder(AtViewHolder holder, MyCourierListModel.OrdersBean data, int position) {
                bindOrder(holder,data,position);
            }
        };
        adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<MyCourierListModel.OrdersBean>() {

            @Override
            public void onItemClick(View view, MyCourierListModel.OrdersBean data, RecyclerView.ViewHolder vh, int position) {
                // Routes by order status: INFO opens courier_details_fragment with the orderId.
                // PERFECT, PAY and ASSIGN post a MyCouriersHomeCheck carrying the orderId and then
                // finish the host activity. CLOSE opens courier_cancel_fragment, and any other
                // status does nothing.
                switch (data.getStatus()){
                    case "INFO":
                        Bundle courierBundle = new Bundle();
                        courierBundle.putString("orderId",data.getOrderId());
                        Navigator.getInstance().startFragment(getActivity(),"courier_details_fragment",courierBundle);
                        break;
                    case "PERFECT":
                    case "PAY":
                    case "ASSIGN":
                        AtRxBus.getRxBus().post(new MyCouriersHomeCheck(data.getOrderId()));
                        getActivity().finish();
                        break;
                    case "CLOSE":
                        Bundle cancelBundle = new Bundle();
                        cancelBundle.putString("orderId",data.getOrderId());
                        Navigator.getInstance().startFragment(getActivity(),"courier_cancel_fragment",cancelBundle);
                        break;
                        default:
                            break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, MyCourierListModel.OrdersBean data, RecyclerView.ViewHolder vh, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        // The scroll filter below casts getLayoutManager to LinearLayoutManager, so this must stay
        // a linear manager. Example: with 10 items loaded, settling with index 9 visible gives 9 +
        // 1 == 10 and asks for page + 1; throttleFirst passes only the first such event in any 200
        // ms.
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

    /**
     * Resets to firstPage before loading, so the result goes through setupAdapter rather than
     * appendOrders.
     */
    private void reload() {
        this.page = this.firstPage;
        loadPage(page);
    }

    /**
     * Adds a later page to the adapter and re-reads orders from it, so the scroll filter's size
     * check sees the grown list. Does nothing until the first page has built an adapter.
     */
    final void appendOrders(List<MyCourierListModel.OrdersBean> orders) {
        if (this.adapter != null) {
            adapter.addItemList(orders);
            this.orders = adapter.getDataList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until the first response replaces it with content or the empty
        // state.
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

    /**
     * Both subscriptions are cancelled so no later callback reaches the view fields that unbind
     * has just set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unsubscribeQuietly(ordersSubscription);
        unsubscribeQuietly(scrollSubscription);
    }

    /**
     * Same path as reload: it restarts from firstPage, which rebuilds the adapter with the fresh
     * list.
     */
    @Override
    public void onRefresh() {
        this.page = this.firstPage;
        loadPage(this.page);
    }

}
