/*
 * Shows a list of starting-address choices: up to three saved addresses near a chosen point,
 * followed by AMap keyword POI results around that point. A HomeAddressFromPoi bus event sets
 * location and cityName, calls reloadPage to fetch the saved addresses, and writes the event text
 * into the search view. The search view's debounced text changes call searchPoi, whose async
 * result arrives in onPoiSearched. totalCount holds how many leading rows are saved addresses, so
 * a new search result replaces only the rows after them. Tapping a row posts the bean and a close
 * event on the bus, and the bus and search subscriptions end at DESTROY_VIEW.
 */
package com.user.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.HomeAddressFromPoi;
import com.user.bus.HomeCloseAddressPopup;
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

public class HomeAddressFromFragment2
        extends BaseFragment
        implements PoiSearch.OnPoiSearchListener
{
    /**
     * Centre for both the 3 km saved-address filter and the POI search bound. It is only set from
     * a HomeAddressFromPoi event, which must arrive before either of them runs.
     */
    LatLonPoint location;
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    AtSingleItemTypeAdapter<AddressListModel.DatasBean> addressAdapter;
    List<AddressListModel.DatasBean> addressList;

    /**
     * Number of saved-address rows at the head of the list, set when the saved-address request
     * returns; onPoiSearched compares the list size against it.
     */
    int totalCount = 0;
    String cityName;

    private Unbinder unbinder;

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int pageIndex = 1;
    private int pageSize = 10;
    private Subscription searchSubscription;
    /**
     * Only a response for this page index is shown; a response for any other page sets totalCount
     * but adds no rows.
     */
    int firstPage =1;

    private void loadAddresses(int pageIndex)
    {
        // Cancelling the previous request keeps a response for an older point from landing after
        // the new one.
        unsubscribeQuietly(searchSubscription);
        this.pageIndex = pageIndex;
        // Stays 0 until the response arrives, so a search result that comes back first treats
        // every existing row as a search row.
        totalCount = 0;

        // Saved addresses within 3 km of the chosen point, at most three of them
        searchSubscription = ApiClient.getInstance().getAddressList("FROM", pageIndex, pageSize)
                    .subscribeOn(Schedulers.io())
                    .filter((AddressListModel model) -> model.getDatas() != null && model.getDatas().size() > 0)
                    .flatMap((AddressListModel model) -> Observable.from(model.getDatas())
                            .filter((AddressListModel.DatasBean bean) -> AMapUtils.calculateLineDistance(
                                    new LatLng(bean.getLat(), bean.getLng()),
                                    new LatLng(location.getLatitude(), location.getLongitude())) < 3000.0)
                            .subscribeOn(Schedulers.io()))
                    .toList()
                    .map((List<AddressListModel.DatasBean> list) -> list.size() >= 3 ? list.subList(0, 3) : list)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((List<AddressListModel.DatasBean> list) -> {
                        // A page with no data is filtered out, and toList then emits an empty
                        // list, so this still runs and sets totalCount to 0. Example: five saved
                        // addresses at 500, 1200, 2800, 3100 and 900 m give four under 3000 m, and
                        // subList keeps the first three of those four.
                        totalCount = list.size();
                        // On the first page the saved rows either go into a new adapter or are
                        // inserted at position 0, ahead of any search rows already shown.
                        if (pageIndex == firstPage) {
                            if (addressAdapter == null) {
                                setupAdapter(list);
                            } else {
                                addressAdapter.addItemList(list, 0);
                            }
                        }
                    }, (Throwable e) -> AtToast.ts(e.getMessage()));
    }

    private void unsubscribeQuietly(Subscription subscription)
    {
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
    }

    private void bindSearchView()
    {
        // Closing the search view asks the popup to close; returning false keeps SearchView's
        // default close handling.
        searchView.setOnCloseListener(() -> {
            AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
            return false;
        });
        // Typing fires one search 200 ms after the last change. Blank text is dropped, so clearing
        // the query does not search. searchPoi runs on an io thread and only starts the async AMap
        // request.
        RxSearchView.queryTextChanges(searchView)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .debounce(200L, TimeUnit.MILLISECONDS)
                .map((CharSequence text) -> text.toString())
                .filter((String keyword) -> !AtCheckNull.strIsNull(keyword))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(this::searchPoi, (Throwable e) -> AtLog.e(e.getMessage()));
    }

    final void searchPoi(String keyword)
    {
        // A new query and a new PoiSearch are built for each keyword, limited to cityName, with up
        // to 20 results per page.
        poiQuery = new PoiSearch.Query(keyword, "", cityName);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        poiSearch = new PoiSearch(getActivity(), poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Restricts results to a 32 km circle around location; results come back through
        // onPoiSearched because this fragment is the listener.
        poiSearch.setBound(new PoiSearch.SearchBound(location, 32000, false));
        poiSearch.searchPOIAsyn();
    }

    private void subscribePoiEvents()
    {
        // Events without text or without a point are ignored.
        AtRxBus.getRxBus()
                .toObservable(HomeAddressFromPoi.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter((HomeAddressFromPoi poi) -> !AtCheckNull.strIsNull(poi.getContent()) && poi.getLatLonPoint() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HomeAddressFromPoi poi) -> {
                    // A non-empty list is cleared and the adapter dropped, so whichever response
                    // arrives next builds a fresh adapter through setupAdapter.
                    if (addressList != null && addressList.size() > 0) {
                        addressAdapter.clearItemList();
                        addressList = addressAdapter.getDataList();
                        addressAdapter = null;
                    }
                    location = poi.getLatLonPoint();
                    cityName = poi.getCityName();
                    // The saved-address reload and the search started below run independently, so
                    // either response can arrive first.
                    reloadPage();
                    // Reset the query first so the same text triggers a new search
                    if (!AtCheckNull.strIsNull(searchView.getQuery().toString())) {
                        searchView.setQuery("", true);
                    }
                    searchView.setQuery(poi.getContent(), true);
                    // Expands the search view so the query is visible.
                    searchView.setIconified(false);
                }, (Throwable e) -> AtLog.e(e.getMessage()));
    }

    final void setupAdapter(List<AddressListModel.DatasBean> items)
    {
        addressList = items;
        addressAdapter = new AtSingleItemTypeAdapter<AddressListModel.DatasBean>(getActivity(), items, R.layout.item_home_address_from) {
            protected void bindAddress(AtViewHolder holder, AddressListModel.DatasBean item, int position) {
                // Address is stored as "snippet|title|custom"
                String[] address = item.getAddress().split("\\|", 3);
                holder.setText(R.id.title, address[1]);
                // The "常用地址" label is shown only for beans with an id; the beans built from POI
                // results never have one set.
                if (AtCheckNull.strIsNull(item.getId())) {
                    holder.setVisible(R.id.label, View.GONE);
                } else {
                    holder.setVisible(R.id.label, View.VISIBLE);
                    holder.setText(R.id.label, "常用地址");
                }
                if (address.length == 2) {
                    holder.setText(R.id.content, address[0]);
                } else {
                    holder.setText(R.id.content, address[0] + address[2]);
                }

            }

            @Override
            protected void bindViewHolder(AtViewHolder holder, AddressListModel.DatasBean item, int position) {
                bindAddress(holder, item, position);
            }
        };

        addressAdapter.setOnItemViewClickListener(new AtOnItemViewClickListener<AddressListModel.DatasBean>() {
            @Override
            public void onItemClick(View view, AddressListModel.DatasBean bean, RecyclerView.ViewHolder viewHolder, int position) {
                // The bean is posted with address type 0, followed by a close event for the popup.
                bean.setAddressType(0);
                AtRxBus.getRxBus().post(bean);
                AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
            }


            @Override
            public boolean onItemLongClick(View view, AddressListModel.DatasBean bean, RecyclerView.ViewHolder viewHolder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(addressAdapter);
    }


    final void reloadPage()
    {
        // Always restarts from the first page, the only one loadAddresses displays.
        pageIndex = firstPage;
        loadAddresses(pageIndex);
    }

    final void appendItems(List<AddressListModel.DatasBean> items)
    {
        // Does nothing before an adapter exists. Afterwards addressList is read again, so its size
        // matches the rows shown, which onPoiSearched checks against totalCount.
        if (addressAdapter != null) {
            addressAdapter.addItemList(items);
            addressList = addressAdapter.getDataList();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Both need the bound search view, which onCreateView set up before this callback.
        bindSearchView();
        subscribePoiEvents();
    }

    @OnClick(R.id.address_add_view)
    void onClick()
    {
        // An empty bundle opens the address details screen with no prefilled address, and the
        // popup is then closed.
        Bundle bundle = new Bundle();
        Navigator.getInstance().startFragmentWithArgs(getActivity(), "address_details_fragment", bundle);
        AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup  root = (ViewGroup) inflater.inflate(R.layout.fragment_home_address_from, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels a pending saved-address request; the bus and search-view streams end through
        // bindUntilEvent.
        unsubscribeQuietly(searchSubscription);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode)
    {
        // Failure codes and empty results are ignored without any message.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS)
        {
            if ((poiResult.getPois() != null) && (poiResult.getPois().size() > 0))
            {
                Observable.from(poiResult.getPois()).subscribeOn(Schedulers.io()).map((PoiItem item) -> {
                            AddressListModel.DatasBean bean = new AddressListModel.DatasBean();
                            // A non-numeric adCode throws NumberFormatException here, which ends
                            // the stream in the logging error callback.
                            bean.setAreaId(Integer.valueOf(item.getAdCode()));
                            bean.setLng(item.getLatLonPoint().getLongitude());
                            bean.setLat(item.getLatLonPoint().getLatitude());
                            // custom is empty, so the stored text is "snippet|title|".
                            // setupAdapter splits it into three parts and shows the snippet
                            // followed by an empty string.
                            bean.setAddress(AtPhrase.from("{snippet}|{title}|{custom}").put("snippet", item.getSnippet())
                                    .put("title", item.getTitle()).put("custom", "").format().toString());
                            return bean;
                        })
                        .toList()
                        .filter((List<AddressListModel.DatasBean> list) -> list != null && list.size() > 0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((List<AddressListModel.DatasBean> list) -> {
                                    // Three cases: with no adapter yet, one is built; a list
                                    // holding only saved rows gets the results appended; otherwise
                                    // the old search rows are removed first.
                                    if (addressAdapter == null) {
                                        setupAdapter(list);
                                    } else if (addressList.size() == totalCount) {
                                        appendItems(list);
                                    } else {
                                        // Drop the previous search results behind the saved addresses, then append the new ones
                                        int size = addressList.size();
                                        List<Integer> positions = new ArrayList<>();
                                        // Indices are collected from the end down to totalCount,
                                        // so each removal leaves the lower indices valid. Example:
                                        // 7 rows with totalCount 2 removes 6, 5, 4, 3 and 2, and
                                        // the completion callback then appends the new list.
                                        for (int i = size - 1; i > totalCount - 1; i--) {
                                            positions.add(i);
                                        }
                                        Observable.from(positions).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe((Integer position) -> addressAdapter.removeItem(position),
                                                        (Throwable e) -> AtLog.e(e.getMessage()),
                                                        () -> appendItems(list));
                                    }
                                }
                                , (Throwable e) -> AtLog.e(e.getMessage()));
                return;
            }

        }
    }

    /**
     * Non-static inner LinearLayoutManager subclass, so constructing one needs an enclosing
     * fragment instance.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager
    {

        public WrapContentLinearLayoutManager(Context context)
        {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
        {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
        {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        // Swallows the index errors RecyclerView can throw when the data changes during layout
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
        {
            try
            {
                super.onLayoutChildren(recycler, state);
                return;
            }
            catch(IndexOutOfBoundsException e)
            {
                // The exception is only printed, and the rest of this layout pass is skipped.
                e.printStackTrace();
            }
        }
    }
}
