/*
 * Lets the user pick an address, either from saved addresses fetched from the server or from AMap
 * POI searches around the device's one-shot location, and hands the chosen one back through
 * AtRxBus before finishing the activity. onActivityCreated reads the launch bundle into the static
 * searchAddressType, then starts location. A successful fix stores location and city, which both
 * searches need, and for type 0 runs a nearby category search at once. Typed queries from the
 * toolbar SearchView pass through canSearch to searchPoi, and every POI reply lands in
 * onPoiSearched. The list keeps saved addresses in its first addressCount slots and POI results
 * after them, so each new reply replaces the earlier results instead of piling up.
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
import android.view.animation.OvershootInterpolator;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.widget.AtT;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.common.constant.LoadingMessages;
import com.user.model.network.AddressListData;
import com.user.network.api.ApiClient2;
import com.user.utils.listener.AddressItemListener;
import com.user.utils.adapter.AddressAdapter;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class SearchAddressFragment extends BaseFragment implements AMapLocationListener,
        PoiSearch.OnPoiSearchListener {
    private Unbinder unbinder;
    /**
     * Static, so the value read from the last launch bundle is shared by every instance. The value
     * 0 triggers the automatic nearby search and 1 loads saved addresses; the value is also
     * stamped on the picked address.
     */
    private static int searchAddressType = 0;
    /**
     * Mirrors the adapter's list. It is created empty in readArguments, so that must run before
     * any POI reply is handled.
     */
    List<AddressListData.AddrListBean> addressList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set from the first successful location fix; both searches centre their search bound on it.
     */
    private LatLonPoint location;
    private String city;
    /**
     * Goes false while a POI request is in flight and back to true in onPoiSearched, so canSearch
     * drops typed queries until the reply arrives. It is written from callbacks and read from the
     * query stream.
     */
    private volatile boolean searchEnabled = true;
    private SearchView searchView;
    private AMapLocationClient locationClient;
    /**
     * Number of saved addresses loaded from the server; entries at index addressCount and beyond
     * are POI results that the next reply replaces.
     */
    private int addressCount = 0;
    AddressItemListener itemListener = this::onAddressClicked;
    AddressAdapter adapter;

    /**
     * Acts only when add is false: the picked item is flagged moved, tagged with searchAddressType
     * and posted on AtRxBus, then the hosting activity is closed.
     */
    final void onAddressClicked(View view, AddressListData.AddrListBean data, int position, boolean add) {
        if (!add) {
            data.setMove(true);
            data.setType(SearchAddressFragment.searchAddressType);
            AtRxBus.getRxBus().post(data);
            getActivity().finish();
        }
    }

    /**
     * Runs a free-text POI search for the typed place in the located city, asking for the first
     * page of up to 10 items within 32000 metres of location. The reply arrives in onPoiSearched,
     * and searchEnabled stays false until it does.
     */
    private void searchPoi(String place) {
        PoiSearch.Query query = new PoiSearch.Query(place, "", city);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(location, 32000, true));
        poiSearch.searchPOIAsyn();
        searchEnabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_search_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Replaces the whole list: a new AddressAdapter is built on addresses with itemListener, so
     * earlier adapter state is dropped, and addressList points at the list the adapter was given.
     */
    private void showAddresses(List<AddressListData.AddrListBean> addresses) {
        addressList = addresses;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new AddressAdapter(getActivity(), addresses, itemListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Example: empty text returns false; "park" returns true only when no POI request is pending.
     */
    private Boolean canSearch(String newText) {
        return !AtCheckNull.strIsNull(newText) && searchEnabled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle();
        enableOptionsMenu();
        // readArguments must run before startLocation, because it creates addressList and sets
        // searchAddressType, and both are read once the fix reaches onLocationChanged.
        readArguments();
        startLocation();
    }

    private void setToolbarTitle() {
        getActivity().setTitle("搜索地址");
    }

    /**
     * Appends the new POI results after the current last index, then re-reads the adapter's list
     * so addressList and the adapter hold the same list.
     */
    private void updateAddresses(List<AddressListData.AddrListBean> addressList) {
        adapter.appendAddresses(addressList,SearchAddressFragment.this.addressList.size());
        SearchAddressFragment.this.addressList = adapter.getAddresses();
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    /**
     * With no bundle, searchAddressType keeps its previous static value. Type 1 also fetches saved
     * addresses alongside the location request.
     */
    private void readArguments() {
        addressList = new ArrayList<>();
        Bundle bundle = getActivity().getIntent().getBundleExtra("search_address_fragment");
        if (bundle != null) {
            //地址用途
            searchAddressType = bundle.getInt("searchAddressType");
            //1已有的地址
            if (searchAddressType == 1)
                loadAddresses();
        }
    }

    /**
     * Shows loading and requests the saved address list, bound to the fragment lifecycle. On reply
     * it records the list size in addressCount before showing it, so later POI results are
     * appended after these entries.
     */
    private void loadAddresses() {
        showLoading(LoadingMessages.DEFAULT);
        ApiClient2.getInstance().getAddressList(1, 1, null).a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {

                    public void handleAddresses(AddressListData data) {
                        dismissLoading();
                        // A null list leaves addressCount at 0 and shows nothing.
                        if (data.getAddrList() != null) {
                            addressCount = data.getAddrList().size();
                            showAddresses(data.getAddrList());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog is hidden and the error message is shown
                        // as a toast.
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object bean) {
                        handleAddresses((AddressListData) bean);
                    }

                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_address, menu);
        MenuItem search = menu.findItem(R.id.search);
        IconDrawable iconDrawable = new IconDrawable(getActivity(), MaterialIcons.md_search).colorRes(R.color.drawer_menu_icon).actionBarSize();
        search.setIcon(iconDrawable);
        // searchView must be set before observeSearchInput subscribes to it. The view opens
        // expanded and focused so typing can start at once.
        searchView = (SearchView) MenuItemCompat.getActionView(search);
        searchView.setQuery("", true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        observeSearchInput();
    }

    private void observeSearchInput() {
        // The subscription ends when the view is destroyed. Each text change is turned into a
        // String, canSearch drops empty text and queries made while a request is pending, and the
        // rest reach searchPoi.
        RxSearchView.queryTextChanges(searchView)
                .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .c(200L, TimeUnit.MILLISECONDS)
                .d(CharSequence::toString)
                .b(this::canSearch)
                .b(b.a.b.a_2.a())
                .a(b.h.a_2.b())
                .b(this::searchPoi);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, drops the adapter, and stops and destroys the location client
        // so no fix arrives for a destroyed view.
        unbinder.unbind();
        if (adapter != null) {
            adapter = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Requests a single high-accuracy fix; loading stays visible until onLocationChanged dismisses
     * it.
     */
    private void startLocation() {
        showLoading(LoadingMessages.DEFAULT);
        locationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        clientOption.setOnceLocation(true);
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Loading is dismissed for every callback, including a null location.
        dismissLoading();
        if (aMapLocation != null) {
            // Error code 0 is the success case. Any other code shows its error info as a toast and
            // leaves location and city unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                location = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                city = aMapLocation.getCity();
                // Only type 0 searches immediately; other types wait for typed queries.
                if (searchAddressType == 0)
                    searchBusinessPois();
            } else {
                AtT.ts("定位失败:" + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * Runs a category search with no keyword, using the pipe-separated type list in keyword,
     * limited to 1000 metres around location in the located city and the first page of 10. Like
     * searchPoi, it blocks further searches until onPoiSearched runs.
     */
    private void searchBusinessPois() {
        String keyword = "商务住宅|公司企业|金融保险服务|生活服务|政府机关及社会团体|科教文化服务|交通设施服务|体育休闲服务|医疗保健服务|汽车服务|汽车销售|汽车维修|购物服务|住宿服务|餐饮服务|风景名胜|摩托车服务|道路附属设施|地名地址信息|公共设施";
        PoiSearch.Query query = new PoiSearch.Query("", keyword, city);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(location, 1000, true));
        poiSearch.searchPOIAsyn();
        searchEnabled = false;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Re-enabled before the result check, so a failed or empty reply does not block later
        // searches.
        searchEnabled = true;
        // Only result code 1000 is handled, and only while the view exists; an empty result leaves
        // the list as it was.
        if (i == 1000 && recyclerView != null) {
            if (!poiResult.getPois().isEmpty() && poiResult.getPois().get(0) != null) {
                final List<AddressListData.AddrListBean> addressBeans = new ArrayList<>();
                b.c_2.a(poiResult.getPois())
                        .b(new i_2() {

                            // Maps one PoiItem to an address entry with addType 1. It copies the
                            // coordinates, uses the title as both main and tag and the snippet as
                            // detail, and copies the province, city and district names.
                            public void handlePoiItem(PoiItem business) {
                                final AddressListData.AddrListBean address = new AddressListData.AddrListBean();
                                address.setAddType(1);
                                address.setAddrLat(business.getLatLonPoint().getLatitude());
                                address.setAddrLon(business.getLatLonPoint().getLongitude());
                                address.setMain(business.getTitle());
                                address.setDetail(business.getSnippet());
                                address.setProvince(business.getProvinceName());
                                address.setCity(business.getCityName());
                                address.setDistrict(business.getAdName());
                                address.setTag(business.getTitle());
                                addressBeans.add(address);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                AtLog.e(e.getMessage());
                            }

                            @Override
                            public void onNext(Object bean) {
                                handlePoiItem((PoiItem) bean);
                            }
                        });
                // When nothing has been shown yet, the first results build the adapter. Otherwise
                // earlier POI results past addressCount are removed first and the new batch is
                // appended. Example: 3 saved addresses plus 10 earlier results gives size 13, so
                // indices 3 to 13 are removed and the new batch is added from index 3.
                if (addressList.size() == 0  && adapter == null) {
                    showAddresses(addressBeans);
                } else {
                    if (addressList.size() > addressCount)
                        refreshAddresses();
                    updateAddresses(addressBeans);
                }
            }
        }
    }

    /**
     * Removes the POI entries from addressCount to the end, leaving only saved addresses, then
     * re-syncs addressList with the adapter.
     */
    private void refreshAddresses() {
        if (addressList.size() != addressCount) {
            adapter.removeRange(addressCount, addressList.size());
            addressList = adapter.getAddresses();
        }
    }

    /**
     * This fragment only runs list searches, so nothing happens here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

}
