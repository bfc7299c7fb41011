/*
 * Lets the user pick an address from map POI search results. On activity creation it asks for a
 * single high-accuracy location fix. That fix supplies the centre point and city, and starts a
 * nearby search with an empty keyword. Queries typed into the options-menu SearchView are
 * debounced and sent as keyword searches around the same point. A gate keeps at most one search in
 * flight and keeps only the latest waiting query. Each successful result list is turned into
 * address beans and replaces the shown list, and tapping a row posts the choice on the Rx bus and
 * closes the activity.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.bus.AddressSearchBus;
import com.user.model.network.AddressListModel;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAddressFragment2 extends BaseFragment implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Both are set only by a successful location fix; while latLonPoint is null, typed queries are
     * dropped in onNext rather than sent.
     */
    private String city;
    private LatLonPoint latLonPoint;

    // 定位客户端
    private AMapLocationClient locationClient;

    private Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<AddressListModel.DatasBean> addresses;

    private SearchView searchView;
    private AtSingleItemTypeAdapter<AddressListModel.DatasBean> adapter;
    /**
     * Read and written under this object's monitor in searchPoi and onPoiSearched; false while a
     * sent search has not yet returned its result.
     */
    volatile boolean canSearch = true;
    /**
     * Latest query typed while a search was in flight. onPoiSearched sends it once that search ends.
     */
    private String pendingQuery;
    private int currentPage = 1;
    private int firstPage = 1;
    private int pageSize = 10;

    /**
     * 修改标题
     */
    private void setPageTitle() {
        getActivity().setTitle("搜索地址");
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // The gate is reopened and the waiting query taken in one locked step, so a query arriving
        // at the same moment is either taken here or sent by itself, never both and never neither.
        String next;
        synchronized (this) {
            canSearch = true;
            next = pendingQuery;
            pendingQuery = null;
        }
        // Sent before this result is processed; each result replaces the shown list, so whichever
        // result arrives last is the one on screen.
        if (next != null) {
            searchPoi(next);
        }

        // A failure code or an empty POI list leaves the current list on screen unchanged.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                // Conversion runs on the io scheduler and the finished list is delivered to the
                // main thread for showAddresses. An exception in the mapping, such as a
                // non-numeric ad code in Integer.valueOf, ends the stream in the error handler,
                // which only logs it.
                Observable.from(poiResult.getPois())
                        .subscribeOn(Schedulers.io())
                        // 将 POI 转换为地址，地址格式为 snippet|title|custom
                        .map((PoiItem poiItem) -> {
                            AddressListModel.DatasBean bean = new AddressListModel.DatasBean();
                            bean.setAreaId(Integer.valueOf(poiItem.getAdCode()));
                            bean.setLng(poiItem.getLatLonPoint().getLongitude());
                            bean.setLat(poiItem.getLatLonPoint().getLatitude());
                            // With custom empty, "Main St 1|City Hall|" is stored, and its third
                            // part is empty.
                            bean.setAddress(AtPhrase.from("{snippet}|{title}|{custom}")
                                    .put("snippet", poiItem.getSnippet())
                                    .put("title", poiItem.getTitle())
                                    .put("custom", "")
                                    .format().toString());
                            return bean;
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((List<AddressListModel.DatasBean> list) -> showAddresses(list),
                                (Throwable throwable) -> AtLog.e(throwable.getMessage()));
            }
        }
    }

    /**
     * Called on the io thread by the search view subscriber and from onPoiSearched. If a search is
     * in flight, the query replaces any earlier waiting one: typing "a", "ab", "abc" during one
     * request leaves only "abc" to send.
     */
    private void searchPoi(String query) {
        // Cleared before the request is sent. onPoiSearched sets it back and sends any kept query.
        synchronized (this) {
            if (!canSearch) {
                pendingQuery = query;
                return;
            }
            canSearch = false;
        }
        // The city from the location fix limits the search; page 0 is requested with 20 results
        // per page.
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", city);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(getActivity(), poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // The keyword search radius is 32 * 1000 = 32000, against 3 * 1000 = 3000 for the nearby
        // search.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 32 * 1000, false));// 设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();
    }

    /**
     * Each call builds a new adapter over the given list and sets it on the recycler view, so the
     * newest result list replaces whatever was shown.
     */
    private void showAddresses(List<AddressListModel.DatasBean> addresses) {
        this.addresses = addresses;

        if (adapter != null) {
            adapter = null;
        }

        adapter = new AtSingleItemTypeAdapter<AddressListModel.DatasBean>(getActivity(), addresses, R.layout.item_address) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, AddressListModel.DatasBean item, int position) {
                bindAddress(holder, item, position);
            }

            /**
             * 绑定数据
             * @param holder
             * @param item
             * @param position
             */
            protected void bindAddress(AtViewHolder holder, AddressListModel.DatasBean item, int position) {
                // Limit 3 keeps the trailing empty custom part: "Main St 1|City Hall|" gives three
                // parts and details show "Main St 1" with nothing appended; an address with only
                // one separator gives two parts and details show the snippet alone.
                String[] strings = item.getAddress().split("\\|", 3);

                holder.setText(R.id.title, strings[1]);
                if (strings.length == 2) {
                    holder.setText(R.id.details, strings[0]);
                } else {
                    holder.setText(R.id.details, strings[0] + strings[2]);
                }
            }
        };
        adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<AddressListModel.DatasBean>() {
            @Override
            public void onItemClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder, int position) {
                AddressSearchBus addressSearchBus = new AddressSearchBus();
                // Without a limit, split drops trailing empty strings, so "Main St 1|City Hall|"
                // gives two parts here; only the first two are read.
                String[] strings = item.getAddress().split("\\|");

                addressSearchBus.setTitle(strings[1]);
                addressSearchBus.setSnippet(strings[0]);
                addressSearchBus.setAreaId(item.getAreaId());
                addressSearchBus.setLat(item.getLat());
                addressSearchBus.setLng(item.getLng());

                // Posted before finishing, so a bus subscriber receives the chosen title, snippet,
                // area id and coordinates as this screen closes.
                AtRxBus.getRxBus().post(addressSearchBus);
                getActivity().finish();
            }

            @Override
            public boolean onItemLongClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 附近的地址
     */
    private void searchNearby() {
        // Empty keyword around the fixed point with radius 3000, so nearby places are listed as
        // soon as the location arrives.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 3 * 1000, false));// 设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();

        // Closes the gate so queries typed meanwhile wait in pendingQuery until the nearby result
        // reaches onPoiSearched.
        canSearch = false;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageTitle();

        // Without this, onCreateOptionsMenu would not run and no search view would exist to type
        // into.
        enableOptionsMenu();

        // Every search depends on the point and city that this request delivers to
        // onLocationChanged.
        startLocation();
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_address, menu);

        MenuItem menuItem = menu.findItem(R.id.search);
        menuItem.setIcon(new IconDrawable(getActivity(), MaterialIcons.md_search)
                .colorRes(R.color.drawer_menu_icon)
                .actionBarSize());

        // The search view is expanded and focused so typing can start at once; its text changes
        // feed bindSearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setQuery("", true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();


        bindSearchView();
    }

    private void bindSearchView() {
        // Text changes are debounced by 200 ms, empty text is filtered out, and each remaining
        // query is handled on the io scheduler; the subscription ends when the view is destroyed.
        RxSearchView.queryTextChanges(searchView)
                .compose(this.<CharSequence>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .debounce(200L, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .filter((String query) -> !AtCheckNull.strIsNull(query))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object query) {
                        // Queries typed before the location fix arrives are dropped, not queued.
                        if (latLonPoint != null) {
                            searchPoi((String) query);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_search_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbarElevation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stopping and destroying the client ends location callbacks once the view, and the
        // recycler view they would fill, is gone.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    private void startLocation() {
        // The loading indicator stays until onLocationChanged is called.
        showLoading(LocationStrings.LOADING_MESSAGE);
        locationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is requested; its result drives the nearby search.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        dismissLoading();
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                city = aMapLocation.getCity();
                searchNearby();
            } else {
                AtToast.ts("定位失败:" + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
