/*
 * Shows a paged list of courier orders for the status filter given by the "state" argument,
 * fetching pages from ApiClient and rendering them through MyCouriersAdapter. Loading is driven by
 * the RxBus: onActivityCreated subscribes to three event types and then posts a
 * MyCouriersPageState for state 0, which, when it matches this fragment's state, triggers the
 * first page load. Scrolling to the last item asks for the next page only when at least 20 orders
 * are held and no request is running; an empty or failed follow-up page rolls the page counter
 * back. Clicking a row routes by order status to another screen, or deletes the order through
 * ApiClient2 after confirmation. PayChange events force reloads for states 0 and 1, and
 * OrderEvaluation events mark the matching held order as evaluated.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.bus.CheckWaitingTackBus;
import com.user.bus.MyCouriersPageState;
import com.user.bus.OrderEvaluation;
import com.user.bus.PayChange;
import com.user.config.constant.LoadingMessages;
import com.user.model.network.MyCouriersData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.http.MyCouriersSend;
import com.user.network.api.ApiClient;
import com.user.network.api.ApiClient2;
import com.user.utils.adapter.MyCouriersAdapter;
import com.user.utils.helper.Router;
import com.user.utils.listener.CourierClickListener;
import com.user.view.activity.PayActivity;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCouriersFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    MyCouriersAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Orders currently shown: replaced by showOrders, swapped for the adapter's list after an
     * append, and emptied by reloadList.
     */
    List<MyCouriersData.OrdersBean> orders;
    /**
     * Handed to every new adapter; forwards row clicks to onItemClick.
     */
    CourierClickListener eventHelper = this::onItemClick;

    /**
     * One-based number of the last requested page; the response handlers read this field, not
     * loadPage's parameter.
     */
    private int page = 1;
    // true once the last page request has finished, so scrolling may request the next one
    private boolean loaded = false;
    /**
     * Status filter sent with each request and the value a MyCouriersPageState must carry to reach
     * this fragment; 0 if the argument is absent.
     */
    private int state = 0;
    /**
     * Order id of the latest OrderEvaluation event, compared against held orders by isSameOrder.
     */
    private String lastOrderId = "";
    /**
     * Lets a non-forced page-state event load page 1 once per fragment instance.
     */
    private boolean firstLoad = true;

    /**
     * Ignores the event and emits each held order, so the evaluation stream can search the current
     * list.
     */
    private Observable<MyCouriersData.OrdersBean> createOrderSource(OrderEvaluation evaluation) {
        return Observable.from(orders);
    }

    /**
     * Requests one page for the current state; only page 1 shows the loading indicator. Clearing
     * loaded first stops the scroll listener from sending another request while this one runs.
     */
    private void loadPage(int page) {
        if (page == 1) {
            showLoading(LoadingMessages.LOADING);
        }

        loaded = false;
        MyCouriersSend couriersSend = new MyCouriersSend();
        couriersSend.setStatus(String.valueOf(state));
        couriersSend.setPage(String.valueOf(page));
        ApiClient.getInstance().getMyCouriers(couriersSend)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouriersData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                        loaded = true;
                        // a failed follow-up page: step back so the next scroll retries it
                        if (MyCouriersFragment.this.page > 1) {
                            MyCouriersFragment.this.page--;
                        }
                    }

                    @Override
                    public void onNext(MyCouriersData myCouriersData) {
                        dismissLoading();
                        loaded = true;
                        // A null list shows the empty image on any page and leaves the current
                        // rows as they are.
                        if (myCouriersData.getOrders() == null) {
                            empty.setVisibility(View.VISIBLE);
                        } else if (myCouriersData.getOrders().size() == 0) {
                            // an empty follow-up page: step back so the next scroll retries it
                            if (MyCouriersFragment.this.page > 1) {
                                MyCouriersFragment.this.page--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty.setVisibility(View.GONE);
                            // Page 1 rebuilds the adapter from scratch; later pages are appended
                            // to the existing rows.
                            if (MyCouriersFragment.this.page == 1) {
                                showOrders(myCouriersData.getOrders());
                            } else {
                                appendOrders(myCouriersData.getOrders());
                            }
                        }
                    }
                });
    }

    /**
     * Removes the row at index using the adapter's explosion effect on the clicked view.
     */
    private void handleItemAction(int index, View view) {
        adapter.removeWithExplosion(index, view);
    }

    /**
     * Filter gate for evaluation events: drops them while no orders are held.
     */
    private Boolean hasOrders(OrderEvaluation evaluation) {
        return orders != null && orders.size() > 0;
    }

    /**
     * With deleteItem set, action is treated as the row index for the delete dialog. Otherwise the
     * status string is parsed with Integer.valueOf (a non-numeric value throws
     * NumberFormatException), and statuses not listed below, such as 9, do nothing.
     */
    private void onItemClick(View view, MyCouriersData.OrdersBean bean, int action, boolean deleteItem) {
        if (deleteItem) {
            showDeleteDialog(action, view);
        } else {
            Integer status = Integer.valueOf(bean.getStatus());
            Bundle bundle = new Bundle();
            switch (status) {
                // Status 1 posts the order id on the bus and closes the host activity.
                case 1:
                    AtRxBus.getRxBus().post(new CheckWaitingTackBus(bean.getOrderId()));
                    MyCouriersFragment.this.getActivity().finish();
                    break;
                case 2:
                    bundle.putString("orderId", bean.getOrderId());
                    Router.getInstance().startActivity(getActivity(), PayActivity.class, bundle);
                    break;
                // Statuses 3 to 8 open the details screen; isEvaluation is true only when
                // evaStatus is exactly "1".
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    bundle.putString("orderId", bean.getOrderId());
                    bundle.putBoolean("isEvaluation", bean.getEvaStatus().equals("1"));
                    Router.getInstance().startFragment(getActivity(), "courier_details_fragment", bundle);
                    break;
                case 10:
                    bundle.putString("orderId", bean.getOrderId());
                    Router.getInstance().startFragment(getActivity(), "courier_cancel_fragment", bundle);
                    break;
            }
        }
    }

    /**
     * A forced event always clears and reloads from page 1. A non-forced one loads page 1 only the
     * first time, so the MyCouriersPageState(0, false) posted from onActivityCreated loads a
     * state-0 list once and later repeats are ignored.
     */
    private void onPageStateChanged(MyCouriersPageState pageState) {
        if (pageState.isMustInit()) {
            reloadList();
        } else {
            if (firstLoad) {
                resetPage();
                firstLoad = false;
            }
        }
    }

    /**
     * Builds a fresh adapter, layout manager and animator for a first page. clearOnScrollListeners
     * keeps reloads from stacking listeners, each of which would request the next page.
     */
    private void showOrders(List<MyCouriersData.OrdersBean> orders) {
        this.orders = orders;
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        adapter = new MyCouriersAdapter(getActivity(), orders, eventHelper);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.clearOnScrollListeners();
        // load the next page once the list has been scrolled to its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Adding 1 turns the zero-based position into a count: with 20 items the last
                    // visible position 19 gives 20, which equals getItemCount.
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition() + 1;
                    if (adapter != null && lastVisibleItemPosition == adapter.getItemCount()) {
                        // Fewer than 20 held orders never triggers paging, and loaded blocks a
                        // second request while one is running.
                        if (orders.size() >= 20 && loaded) {
                            page++;
                            loadPage(page);
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Filter for page-state events: only those carrying this fragment's state pass.
     */
    private Boolean isPageState(MyCouriersPageState pageState) {
        return pageState.getPageState() == state;
    }

    /**
     * getArguments must be non-null here; a missing "state" key yields 0.
     */
    private void readArguments() {
        state = getArguments().getInt("state");
    }

    /**
     * Orders with status 1 or 2 cannot be deleted and only show a toast; any other status asks for
     * confirmation first, and the positive button deletes the order.
     */
    private void showDeleteDialog(int index, View delete) {
        int intValue = Integer.valueOf(orders.get(index).getStatus()).intValue();
        if (!(intValue == 1 || intValue == 2)) {
            new AlertDialog.Builder(getActivity()).setTitle("提示")
                    .setMessage("离开我后我将不会回来也不能提供查看物流等操作了哦")
                    .setPositiveButton("确定", (dialog, which) -> confirmDelete(index, delete, dialog, which))
                    .setNegativeButton("取消", MyCouriersFragment::dismissDialog).show();
        } else {
            AtT.ts("当前订单正在进行中，无法删除哦");
        }
    }

    /**
     * Positive-button handler; forwards the row index and view to cancelOrder.
     */
    private void confirmDelete(int index, View delete, DialogInterface dialog, int which) {
        cancelOrder(index, delete);
    }

    /**
     * Negative-button handler; only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs before flatMap, so isSameOrder compares each held order with this event's order id.
     */
    private void saveOrderId(OrderEvaluation evaluation) {
        lastOrderId = evaluation.getOrderId();
    }

    /**
     * Any payment change forces reloads of the state 0 and state 1 lists; each fragment keeps only
     * the event matching its own state.
     */
    private static void postPageStates(PayChange change) {
        AtRxBus.getRxBus().post(new MyCouriersPageState(0, true));
        AtRxBus.getRxBus().post(new MyCouriersPageState(1, true));
    }

    /**
     * Sets evaStatus to "1" on the held bean, so a later click on that row passes isEvaluation
     * true.
     */
    private static void markEvaluated(MyCouriersData.OrdersBean bean) {
        bean.setEvaStatus("1");
    }

    /**
     * The adapter inserts the new orders after the current count; orders then points to the
     * adapter's combined list. Example: 20 held plus 20 new inserts at position 20 and leaves
     * orders with 40, which the scroll listener uses for its size check.
     */
    private void appendOrders(List<MyCouriersData.OrdersBean> orders) {
        adapter.appendCouriers(orders, MyCouriersFragment.this.orders.size());
        MyCouriersFragment.this.orders = adapter.getCouriers();
    }

    /**
     * Throws NullPointerException if the held bean has no order id.
     */
    private Boolean isSameOrder(MyCouriersData.OrdersBean bean) {
        return bean.getOrderId().equals(lastOrderId);
    }

    /**
     * Restarts paging at page 1 and requests it.
     */
    private void resetPage() {
        page = 1;
        loadPage(page);
    }

    /**
     * Deletes the order at index on the server; on success the row is removed only if an adapter
     * still exists.
     */
    private void cancelOrder(int index, View delete) {
        showLoading(LoadingMessages.LOADING);
        ApiClient2.getInstance()
                .deleteOrder(orders.get(index).getOrderId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SingleResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(SingleResponseData responseData) {
                        dismissLoading();
                        if (adapter != null) {
                            handleItemAction(index, delete);
                        }
                    }
                });
    }

    /**
     * Empties the held list in place and drops the adapter; loading page 1 then rebuilds
     * everything through showOrders.
     */
    private void reloadList() {
        if (orders != null) {
            orders.clear();
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        if (adapter != null) {
            adapter = null;
        }
        resetPage();
    }

    /**
     * For each OrderEvaluation event, finds the held order with the same id and marks it
     * evaluated. Everything runs on the io scheduler, and the subscription ends at DESTROY_VIEW.
     */
    private void subscribeEvaluation() {
        AtRxBus.getRxBus().toObservable(OrderEvaluation.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(this::hasOrders)
                .doOnNext(this::saveOrderId)
                .flatMap(this::createOrderSource)
                .filter(this::isSameOrder)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(MyCouriersFragment::markEvaluated);
    }

    /**
     * Turns each PayChange event into page-state reload events, delivered on the main thread until
     * DESTROY_VIEW.
     */
    private void subscribePayChange() {
        AtRxBus.getRxBus().toObservable(PayChange.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyCouriersFragment::postPageStates);
    }

    /**
     * Delivers page-state events matching this fragment's state to onPageStateChanged on the main
     * thread until DESTROY_VIEW.
     */
    private void subscribePageState() {
        AtRxBus.getRxBus().toObservable(MyCouriersPageState.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(this::isPageState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageStateChanged);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        subscribeEvaluation();
        subscribePayChange();
        subscribePageState();
        // Posted after the subscriptions are set up, so this fragment's own page-state subscriber
        // can receive it.
        AtRxBus.getRxBus().post(new MyCouriersPageState(0, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_my_couriers, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbinding, the bound views are no longer usable and the adapter reference is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if(adapter != null){
            adapter = null;
        }
    }
}
