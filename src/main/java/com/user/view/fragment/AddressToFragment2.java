/*
 * Shows the user's recipient addresses as a paged list, where a tap picks one and a long press
 * offers edit or delete. onActivityCreated shows the loading view and calls reloadFirstPage, which
 * leads to loadPage. loadPage fetches one page, splits it into items, fills each item's province,
 * city and district name from the local database, and then either rebuilds the list (first page,
 * via showList) or appends to it. showList also starts a scroll listener that calls
 * loadPage(currentPage + 1). currentPage, addresses and adapter are shared by these paths. An
 * AddressDetailsChangeBus event reloads from the first page.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtFrameLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.AddressDetailsChangeBus;
import com.user.bus.HomeAddressToData;
import com.user.bus.HomeCloseAddressPopup;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.CityModel;
import com.user.model.network.AddressListModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressToFragment2 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Rebuilt by showList on each non-empty first page; stays null until then, which appendList
     * checks for.
     */
    AtSingleItemTypeAdapter<AddressListModel.DatasBean> adapter;

    /**
     * Same list the adapter shows; the load-more filter reads its size.
     */
    List<AddressListModel.DatasBean> addresses;

    @BindView(R.id.at_frame_layout)
    AtFrameLayout atFrameLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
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
     * 把地址列表拆成单条地址发出
     */
    private static Observable<AddressListModel.DatasBean> toItemObservable(AddressListModel model) {
        // A null model or null data list becomes an empty source, so toList yields an empty list
        // and the first page falls through to the empty view instead of failing.
        if (model == null) {
            model = new AddressListModel();
        }
        if (model.getDatas() == null) {
            model.setDatas(new ArrayList<>());
        }
        return Observable.from(model.getDatas());
    }

    /**
     * 按区域编号查出省市区名称并填入地址
     */
    private static AddressListModel.DatasBean fillCityName(AddressListModel.DatasBean item) {
        // Walks up from the item's area id: district, then the district's parent city, then the
        // city's parent province. Example: province "A", city "B", district "C" gives "ABC", while
        // a city already named "AB" gives "ABC" without repeating "A".
        CityModel.ProvinceBean.CityBean.DistrictBean district = AtApp.getInstance().getDatabase()
                .queryById(item.getAreaId(), CityModel.ProvinceBean.CityBean.DistrictBean.class);
        CityModel.ProvinceBean.CityBean city = AtApp.getInstance().getDatabase()
                .queryById(district.getParentId(), CityModel.ProvinceBean.CityBean.class);
        CityModel.ProvinceBean province = AtApp.getInstance().getDatabase()
                .queryById(city.getParentId(), CityModel.ProvinceBean.class);
        // 城市名已包含省名时不再拼接省名
        String cityName = city.getName().contains(province.getName()) ? city.getName() + district.getName()
                : province.getName() + city.getName() + district.getName();
        // The tap handler sets the same addressType 1 before posting an item.
        item.setAddressType(1);
        item.setAddressCityName(cityName);
        return item;
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        getActivity().setTitle("收件地址");
    }

    /**
     * 加载指定页
     *
     * @param page
     */
    private void loadPage(int page) {
        // Cancels any load still running, so a slower earlier response cannot overwrite a reload
        // or land after a newer page.
        unsubscribeQuietly(loadSubscription);
        // Set before the request runs, so the next scroll load asks for page + 1. A failed later
        // page steps it back.
        this.currentPage = page;
        // The request and the per-item database lookups in fillCityName run on the io scheduler.
        // toList gathers the page into one list, so the adapter gets the whole page at once on the
        // main thread.
        loadSubscription = ApiClient.getInstance().addressList("TO", page, pageSize)
                .subscribeOn(Schedulers.io())
                .flatMap(AddressToFragment2::toItemObservable)
                .map(AddressToFragment2::fillCityName)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // An empty later page leaves the shown list unchanged.
                    if (items != null && items.size() > 0) {
                        if (page == firstPage) {
                            showList(items);
                            atFrameLayout.showContent();
                        } else {
                            appendList(items);
                        }
                    } else if (page == firstPage) {
                        atFrameLayout.showEmpty(R.mipmap.ic_empty_address, "暂无收件地址哦");
                    }
                }, throwable -> {
                    // A failure on the first page shows the empty view. A later page keeps the
                    // list and steps back, so the next scroll asks for it again.
                    AtToast.ts(throwable.getMessage());
                    if (page == firstPage) {
                        atFrameLayout.showEmpty(R.mipmap.ic_empty_address, "暂无收件地址哦");
                    } else {
                        currentPage = page - 1;
                    }
                });
    }

    /**
     * Edit passes the item as a parcelable to the details screen. Delete passes the item's bind id
     * and its adapter position to deleteAddress.
     */
    private void showItemOptions(AddressListModel.DatasBean item, int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("请选择您要进行的操作哦")
                .setPositiveButton("编辑", (dialog, which) -> {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("address_to_details_fragment", item);
                    Navigator.getInstance().navigate(getActivity(), "address_to_details_fragment", bundle);
                })
                .setNegativeButton("删除", (dialog, which) -> {
                    dialog.dismiss();
                    deleteAddress(item.getBindId(), position);
                })
                .show();
    }

    /**
     * On success the row at the given position is removed locally rather than reloading, and
     * HomeAddressToData is posted so other listeners can refresh. bindToLifecycle ends the request
     * with the fragment's lifecycle. On failure the list is left unchanged.
     */
    private void deleteAddress(String bindId, int position) {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        ApiClient.getInstance().deleteAddress(bindId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    adapter.removeItem(position);
                    AtRxBus.getRxBus().post(new HomeAddressToData());
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    /**
     * 显示多条数据
     *
     * @param items
     */
    private void showList(final List<AddressListModel.DatasBean> items) {
        // Cancels the previous load-more listener, so each rebuild leaves only one listener on the
        // RecyclerView.
        unsubscribeQuietly(scrollSubscription);
        this.addresses = items;
        adapter = new AtSingleItemTypeAdapter<AddressListModel.DatasBean>(getActivity(),
                items, R.layout.item_home_address_to) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, AddressListModel.DatasBean item, int position) {
                holder.setText(R.id.name,
                        AtPhrase.from("收件人:{name}").put("name", item.getName()).format().toString());

                holder.setText(R.id.phone, item.getMobile());
                // Splits into at most three parts on '|', and only the third part is shown after
                // the city name. Example: "x|y|No. 5" shows city + "No. 5", while "x|y" shows the
                // city name alone. With the limit of 3, any further '|' stays inside the third
                // part.
                String[] split = item.getAddress().split("\\|", 3);
                String address = split.length == 3 ? AtPhrase.from("{city}{details}")
                        .put("city", item.getAddressCityName()).put("details", split[2]).format().toString()
                        : AtPhrase.from("{city}{details}")
                        .put("city", item.getAddressCityName()).put("details", "").format().toString();
                holder.setText(R.id.address, address);
            }
        };
        adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<AddressListModel.DatasBean>() {
            @Override
            public void onItemClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder,
                    int position) {
                // Posts the chosen item first, then the popup-close event, then finishes the
                // activity, so receivers get the selection before the screen closes.
                item.setAddressType(1);
                AtRxBus.getRxBus().post(item);
                AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
                getActivity().finish();
            }

            @Override
            public boolean onItemLongClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder,
                    int position) {
                // Returns true to report the long press as handled.
                showItemOptions(item, position);
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 滚动停止且已到最后一项、且当前数据满一页时加载下一页
        scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
                .filter(state -> state.intValue() == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == adapter.getItemCount())
                .filter(state -> addresses.size() >= pageSize)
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
    final void reloadFirstPage() {
        // Resets currentPage before the load. This path is used both at start and after an address
        // change event.
        currentPage = firstPage;
        loadPage(currentPage);
    }

    /**
     * 添加多条数据
     *
     * @param items
     */
    final void appendList(List<AddressListModel.DatasBean> items) {
        // Items arriving before any adapter exists are dropped. addresses is then pointed at the
        // adapter's grown list, so the scroll filter sees the new count.
        if (adapter != null) {
            adapter.addItemList(items);
            addresses = adapter.getDataList();
        }
    }

    /**
     * 监听地址数据更改
     */
    private void observeAddressChanges() {
        // Ends when the view is destroyed. Each change event reloads page 1, which rebuilds the
        // adapter and the scroll listener.
        AtRxBus.getRxBus()
                .toObservable(AddressDetailsChangeBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> reloadFirstPage());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // display loading view
        atFrameLayout.showLoading();
        setupTitle();
        reloadFirstPage();
        observeAddressChanges();
    }

    @OnClick(R.id.fab_add)
    void onClick() {
        // An empty bundle opens the same details screen as edit, but with no address in it, unlike
        // the edit path.
        Bundle bundle = new Bundle();
        Navigator.getInstance().navigate(getActivity(), "address_to_details_fragment", bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_address2, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, viewGroup);
        initToolbarElevation();

        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Both subscriptions are cancelled with the view, so no later page result or scroll event
        // runs against the cleared views.
        unsubscribeQuietly(loadSubscription);
        unsubscribeQuietly(scrollSubscription);
    }
}
