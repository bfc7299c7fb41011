/*
 * Shows the user's saved sender addresses in a paged list and lets them open, add or delete one.
 * loadPage fetches pageSize items; page 1 builds a fresh adapter and scroll watcher, later pages
 * append to it, and an idle scroll at the last item asks for currentPage + 1. A tap passes the
 * address parcel to the details screen, the add button opens it without one, and a long press
 * confirms deletion. When the details screen posts AddressDetailsChangeBus the list reloads from
 * page 1.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtFrameLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.AddressDetailsChangeBus;
import com.user.common.constant.LoadingMessages;
import com.user.model.network.AddressListModel;
import com.user.model.network.SingleResultModel;
import com.user.util.helper.Navigator;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressFragment2 extends BaseFragment {

    @BindView(R.id.at_frame_layout)
    AtFrameLayout atFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    private Unbinder unbinder;
    private Subscription loadSubscription;
    private Subscription scrollSubscription;

    /**
     * Pages are numbered from 1; pageSize is both the request size and the minimum list size for
     * scroll paging.
     */
    int firstPage = 1;
    int currentPage = 1;
    int pageSize = 10;

    /**
     * Data behind the adapter; appendAddresses swaps in the adapter's list so the scroll filter
     * sees the full count.
     */
    List<AddressListModel.DatasBean> addressList;
    AtSingleItemTypeAdapter<AddressListModel.DatasBean> adapter;

    private void setPageTitle() {
        getActivity().setTitle("常用地址");
    }

    /**
     * Any earlier request is cancelled first, so a slower response for another page cannot land
     * after this one. currentPage is set once the request succeeds, so the next scroll asks for page + 1.
     */
    private void loadPage(final int page) {
        unsubscribeQuietly(loadSubscription);
        // Not tied to the fragment lifecycle; onDestroyView and the next call cancel it instead.
        loadSubscription = ApiClient.getInstance()
                .getAddressList("FROM", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AddressListModel model) -> {
                    // Set on any success, even an empty one; a failed request leaves it at the
                    // last loaded page, so the next scroll asks for the same page again.
                    currentPage = page;
                    if (model.getDatas() != null && model.getDatas().size() > 0) {
                        if (page == firstPage) {
                            setupAdapter(model.getDatas());
                            atFrameLayout.showContent();
                        } else {
                            appendAddresses(model.getDatas());
                        }
                    } else if (page == firstPage) {
                        atFrameLayout.showEmpty(R.mipmap.ic_empty_address, "暂无寄件地址哦");
                    }
                }, throwable -> {
                    AtToast.ts(throwable.getMessage());
                    // A failure on a later page keeps the loaded items; only the first page falls
                    // back to the empty view.
                    if (page == firstPage)
                        atFrameLayout.showEmpty(R.mipmap.ic_empty_address, "暂无寄件地址哦");
                });
    }

    /**
     * The row position is captured when the dialog opens and used only after the server confirms.
     */
    private void showRemoveDialog(AddressListModel.DatasBean datasBean, int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您真的要离开我么?")
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> deleteAddress(datasBean.getBindId(), position))
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                .show();
    }

    private void deleteAddress(String id, final int position) {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        // Deletion sends the bind id, not the id the details screen uses for updates.
        ApiClient.getInstance()
                .removeAddress(id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SingleResultModel result) -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    // Only the local row is removed; the list is not reloaded.
                    adapter.removeItem(position);
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    private void setupAdapter(List<AddressListModel.DatasBean> addressList) {
        // Reloading page 1 rebuilds the adapter, so the old scroll watcher is cancelled first;
        // otherwise two watchers would each request the next page.
        unsubscribeQuietly(scrollSubscription);
        this.addressList = addressList;
        adapter = new AtSingleItemTypeAdapter<AddressListModel.DatasBean>(
                getActivity(), addressList, R.layout.item_address) {
            protected void bindAddress(AtViewHolder holder, AddressListModel.DatasBean datasBean, int position) {
                // Stored address format: snippet|title[|custom]
                String[] addressParts = datasBean.getAddress().split("\\|", 3);
                holder.setText(R.id.title, addressParts[1]);
                if (addressParts.length == 2)
                    holder.setText(R.id.details, addressParts[0]);
                else
                    holder.setText(R.id.details, addressParts[0] + addressParts[2]);
            }

            @Override
            protected void bindViewHolder(AtViewHolder holder, AddressListModel.DatasBean datasBean, int position) {
                bindAddress(holder, datasBean, position);
            }
        };

        adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<AddressListModel.DatasBean>() {
            @Override
            public void onItemClick(View view, AddressListModel.DatasBean datasBean, RecyclerView.ViewHolder viewHolder, int position) {
                handleItemClick(view, datasBean, viewHolder, position);
            }

            @Override
            public boolean onItemLongClick(View view, AddressListModel.DatasBean datasBean, RecyclerView.ViewHolder viewHolder, int position) {
                return handleItemLongClick(view, datasBean, viewHolder, position);
            }

            // Sends the tapped address as a parcel under the same key AddressDetailsFragment2
            // reads to enter edit mode.
            public void handleItemClick(View view, AddressListModel.DatasBean datasBean, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle data = new Bundle();
                data.putParcelable("address_details_fragment", datasBean);
                Navigator.getInstance().navigateWithData(getActivity(), "address_details_fragment", data);
            }

            // Returning true consumes the long press.
            public boolean handleItemLongClick(View view, AddressListModel.DatasBean datasBean, RecyclerView.ViewHolder viewHolder, int position) {
                showRemoveDialog(datasBean, position);
                return true;
            }
        });

        // The filters below need at least one full page loaded, e.g. 10 items with pageSize 10,
        // and the last visible index plus one equal to the item count, such as index 9 of 10;
        // throttleFirst then drops further idle events within 200 ms.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load the next page once scrolling stops at the last item of a full page
        scrollSubscription = RxRecyclerView
                .scrollStateChanges(recyclerView)
                .filter((Integer state) -> this.addressList.size() >= pageSize)
                .filter((Integer state) -> state.intValue() == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == adapter.getItemCount())
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe((Integer state) -> loadPage(currentPage + 1),
                        throwable -> AtLog.e(throwable.getMessage()));
        recyclerView.setAdapter(adapter);
    }

    private void unsubscribeQuietly(Subscription subscription) {
        // Null and finished subscriptions are skipped, so this can be called before any load has
        // started.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @OnClick(R.id.fab_add)
    void onClick() {
        // The bundle carries no address parcel, unlike a row tap.
        Bundle data = new Bundle();
        Navigator.getInstance().navigateWithData(getActivity(), "address_details_fragment", data);
    }

    final void reloadFirstPage() {
        // Resetting first makes loadPage take the first-page branch and rebuild the adapter.
        currentPage = firstPage;
        loadPage(currentPage);
    }

    final void appendAddresses(List<AddressListModel.DatasBean> addresses) {
        // Ignored until a first page has built the adapter.
        if (adapter != null) {
            adapter.addItemList(addresses);
            addressList = adapter.getDataList();
        }
    }

    private void subscribeDetailsChange() {
        // Delivery stops at DESTROY_VIEW; each event reloads from page 1, replacing the adapter
        // and list.
        AtRxBus.getRxBus()
                .toObservable(AddressDetailsChangeBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AddressDetailsChangeBus bus) -> reloadFirstPage());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until loadPage shows content or the empty view.
        atFrameLayout.showLoading();
        setPageTitle();
        reloadFirstPage();
        subscribeDetailsChange();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_address2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initToolbarElevation();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // These two are not bound to the lifecycle, so they are cancelled here to stop callbacks
        // after the views are unbound.
        unsubscribeQuietly(loadSubscription);
        unsubscribeQuietly(scrollSubscription);
    }
}
