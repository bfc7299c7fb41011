/*
 * Lets the user pick a destination area either from a list of saved addresses or from three linked
 * province, city and district wheels, and posts the choice on the app's event bus. Once the
 * activity is created, the city model stream fills the wheels and triggers a fetch of saved
 * addresses. Those addresses are resolved to area names through the local database and shown in
 * the recycler view. Tapping a saved address, or confirming the wheels, posts an address object
 * followed by a close-popup event. The wheel index fields are shared between the picker listeners
 * and confirmSelection, and the list reloads whenever a details-change or selection event arrives
 * on the bus.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.AddressDetailsChangeBus;
import com.user.bus.HomeAddressToData;
import com.user.bus.HomeCloseAddressPopup;
import com.user.util.helper.Navigator;
import com.user.model.local.CityModel;
import com.user.model.network.AddressListModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.base.BaseFragment;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeAddressToFragment2 extends BaseFragment {
  /**
   * Page number treated as the first page: refreshAddresses resets to it, and loadAddresses only
   * displays results requested for it.
   */
  int firstPage = 1;
  @BindView(R.id.history) TextView history;
  @BindView(R.id.history_view) FrameLayout historyView;
  @BindView(R.id.switch_cancel) TextView switchCancel;
  @BindView(R.id.switch_province) WheelPicker switchProvince;
  @BindView(R.id.switch_city) WheelPicker switchCity;
  @BindView(R.id.switch_district) WheelPicker switchDistrict;
  @BindView(R.id.switch_ok) TextView switchOk;
  private Unbinder unbinder;
  private List<AddressListModel.DatasBean> addresses;
  /**
   * pageSize caps each request at three addresses, and page records the page last requested.
   */
  private int page = 1, pageSize = 3;
  private AtSingleItemTypeAdapter<AddressListModel.DatasBean> adapter;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  /**
   * Holds the in-flight address request so that a new load or onDestroyView can cancel it.
   */
  private Subscription subscription;

  /**
   * The first address load is not started here directly; it follows once loadCityData receives a
   * city model and has set up the wheels, and the two bus subscriptions then reload the list on
   * later events.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadCityData();
    subscribeAddressSelection();
    subscribeDetailsChange();
  }

  /**
   * 加载收货地址
   */
  private void loadAddresses(int page) {
    // Cancels any earlier request so that an older, slower response cannot replace the newer list.
    unsubscribe(subscription);
    this.page = page;
    // Each returned address is turned into its own item, resolved to area names, then gathered
    // back into one list. A missing or empty data list is dropped by the filter, so toList emits
    // an empty list and the view shows no rows.
    subscription = ApiClient.getInstance()
        .getAddressList("TO", page, pageSize)
        .subscribeOn(Schedulers.io())
        .filter(model -> model.getDatas() != null && model.getDatas().size() > 0)
        .flatMap(model -> Observable.from(model.getDatas()))
        .map(address -> {
          // resolve the area id to its district, city and province names
          CityModel.ProvinceBean.CityBean.DistrictBean district = AtApp.getInstance().getDatabase()
              .queryById(address.getAreaId(), CityModel.ProvinceBean.CityBean.DistrictBean.class);
          CityModel.ProvinceBean.CityBean city = AtApp.getInstance().getDatabase()
              .queryById(district.getParentId(), CityModel.ProvinceBean.CityBean.class);
          CityModel.ProvinceBean province = AtApp.getInstance().getDatabase()
              .queryById(city.getParentId(), CityModel.ProvinceBean.class);
          // Drops the province prefix when the city name already contains it. Province "Beijing",
          // city "Beijing City" and district "Chaoyang" give "Beijing CityChaoyang", while
          // "Zhejiang", "Hangzhou" and "Xihu" give "ZhejiangHangzhouXihu".
          String areaName = city.getName().contains(province.getName())
              ? (city.getName() + district.getName())
              : (province.getName() + city.getName() + district.getName());
          // Type 1 is the same value set on addresses posted from a tap or from the wheels.
          address.setAddressType(1);
          address.setAddressCityName(areaName);
          return address;
        })
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(addresses -> {
          // Compares the page argument captured by this call, so only a first-page response is
          // shown; a response for any other page is fetched and discarded.
          if (page == firstPage) {
            showAddresses(addresses);
          }
        }, e -> AtLog.e(e.getMessage()));
  }

  /**
   * Bound to DESTROY_VIEW, so every city model emitted while the view exists rebuilds the wheels
   * and reloads the saved addresses. The model is also kept in cityModel for confirmSelection.
   */
  private void loadCityData() {
    UserSessionManager.getInstance()
        .observeCityModel()
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
          cityModel = model;
          setupPickers(model);
          refreshAddresses();
        }, e -> AtLog.e(e.getMessage()));
  }

  /**
   * Null until the first city model arrives; confirmSelection does nothing while it is null.
   */
  CityModel cityModel;

  /**
   * Fills the three wheels for the current indices and installs listeners that cascade changes
   * downward: a new province resets city and district to the first entry, and a new city resets
   * the district. The listeners read the cityModel passed here, not the field.
   */
  private void setupPickers(CityModel cityModel){
    // The province wheel lists every province except the last entry of getCitys. Because the
    // sublist starts at 0, a wheel position still equals its index into getCitys.
    Observable.from(cityModel.getCitys().subList(0,cityModel.getCitys().size()-1))
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .map(CityModel.ProvinceBean::getName)
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(names -> switchProvince.setData(names), e -> AtLog.e(e.getMessage()));
    Observable.from(cityModel.getCitys().get(provinceIndex).getCitys())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .map(CityModel.ProvinceBean.CityBean::getName)
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(names -> switchCity.setData(names), e -> AtLog.e(e.getMessage()));
    Observable.from(cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .map(CityModel.ProvinceBean.CityBean.DistrictBean::getName)
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(names -> switchDistrict.setData(names), e -> AtLog.e(e.getMessage()));
    // provinceIndex is updated before the lists are rebuilt because both lookups below read it;
    // the city and district wheels are then moved back to position 0.
    switchProvince.setOnItemSelectedListener((picker, data, position) -> {
      provinceIndex = position;
      cityIndex = 0;
      districtIndex = 0;
      Observable.from(cityModel.getCitys().get(provinceIndex).getCitys())
          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .map(CityModel.ProvinceBean.CityBean::getName)
          .toList()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(names -> {
            switchCity.setData(names);
            switchCity.setSelectedItemPosition(cityIndex);
          }, e -> AtLog.e(e.getMessage()));
      Observable.from(cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys())
          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .map(CityModel.ProvinceBean.CityBean.DistrictBean::getName)
          .toList()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(names -> {
            switchDistrict.setData(names);
            switchDistrict.setSelectedItemPosition(districtIndex);
          }, e -> AtLog.e(e.getMessage()));
    });
    switchCity.setOnItemSelectedListener((picker, data, position) -> {
      cityIndex = position;
      districtIndex = 0;
      // The district wheel is reset before its data is replaced, and again once the new names
      // arrive.
      switchDistrict.setSelectedItemPosition(districtIndex);
      Observable.from(cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys())
          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .map(CityModel.ProvinceBean.CityBean.DistrictBean::getName)
          .toList()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(names -> {
            switchDistrict.setData(names);
            switchDistrict.setSelectedItemPosition(districtIndex);
          }, e -> AtLog.e(e.getMessage()));
    });
    // Only the index is stored; nothing is posted until the confirm button is tapped.
    switchDistrict.setOnItemSelectedListener((picker, data, position) -> districtIndex = position);
  }

  /**
   * Current wheel positions, written by the picker listeners and read by setupPickers and
   * confirmSelection to index into the city model.
   */
  int provinceIndex = 0, cityIndex = 0, districtIndex = 0;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_home_address_to, container, false);
    // The fields bound here are cleared again through unbinder in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Only the address request needs an explicit cancel, because the other streams end through
    // bindUntilEvent at DESTROY_VIEW.
    unbinder.unbind();
    unsubscribe(subscription);
  }

  /**
   * Replaces the adapter and layout manager on every call instead of updating the existing
   * adapter.
   */
  private void showAddresses(List<AddressListModel.DatasBean> addresses) {
    this.addresses = addresses;
    adapter = new AtSingleItemTypeAdapter<AddressListModel.DatasBean>(getActivity(), this.addresses, R.layout.item_home_address_to) {
      @Override protected void bindViewHolder(AtViewHolder holder, AddressListModel.DatasBean item, int position) {
        holder.setText(R.id.name, AtPhrase.from("收件人:{name}")
            .put("name", item.getName())
            .format()
            .toString());
        holder.setText(R.id.phone, item.getMobile());
        // Splits the stored address into at most three parts and shows only the third after the
        // area name, so "a|b|c|d" gives the detail "c|d". With fewer than three parts, the area
        // name is shown alone.
        String[] addresses = item.getAddress().split("\\|", 3);
        if (addresses.length == 3) {
          holder.setText(R.id.address, AtPhrase.from("{city}{details}")
              .put("city", item.getAddressCityName())
              .put("details", addresses[2])
              .format()
              .toString());
        } else {
          holder.setText(R.id.address, AtPhrase.from("{city}{details}")
              .put("city", item.getAddressCityName())
              .put("details", "")
              .format()
              .toString());
        }
      }
    };

    adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<AddressListModel.DatasBean>() {
      @Override public boolean onItemLongClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder, int position) {
        return handleItemLongClick(view, item, holder, position);
      }

      @Override public void onItemClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder, int position) {
        handleItemClick(view, item, holder, position);
      }

      // Posts the tapped address on the bus and then a close event, so a receiver sees the choice
      // before the popup closes.
      public void handleItemClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder, int position) {
        item.setAddressType(1);
        AtRxBus.getRxBus().post(item);
        AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
      }

      public boolean handleItemLongClick(View view, AddressListModel.DatasBean item, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Null-safe, and skips subscriptions that have already ended.
   */
  private void unsubscribe(Subscription subscription) {
    if (subscription != null) {
      if (!subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }
    }
  }

  final void refreshAddresses() {
    // Nothing is loaded for a logged-out user, so the list keeps whatever it showed before.
    if (AtApp.getInstance().isLoggedIn()) {
      page = firstPage;
      loadAddresses(page);
    }
  }

  /**
   * Builds an address carrying only the area id and area name from the current wheel indices,
   * using the same naming rule as loadAddresses, and posts it on the bus.
   */
  private void confirmSelection() {
    if(cityModel == null)
      return;
    AddressListModel.DatasBean address = new AddressListModel.DatasBean();
    address.setAreaId(cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys().get(districtIndex).getId());
    String province = cityModel.getCitys().get(provinceIndex).getName();
    String city = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getName();
    String district = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys().get(districtIndex).getName();
    String areaName = city.contains(province)?(city+district):(province+city+district);
    address.setAddressType(1);
    address.setAddressCityName(areaName);
    AtRxBus.getRxBus().post(address);
  }

  private void subscribeDetailsChange() {
    AtRxBus.getRxBus().toObservable(AddressDetailsChangeBus.class)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(change -> {
          // Any details change reloads the first page.
          refreshAddresses();
        });
  }

  /**
   * Each HomeAddressToData event reloads the first page; the event's contents are ignored.
   */
  private void subscribeAddressSelection() {
    AtRxBus.getRxBus().toObservable(HomeAddressToData.class)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(data -> refreshAddresses(), e -> AtLog.e(e.getMessage()));
  }

  @OnClick({ R.id.switch_ok, R.id.switch_cancel, R.id.history })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.switch_cancel:
        AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
        break;
      case R.id.switch_ok:
        // The address is posted before the close event, so listeners receive the selection first.
        confirmSelection();
        AtRxBus.getRxBus().post(new HomeCloseAddressPopup());
        break;
      case R.id.history:
        Navigator.getInstance().openHistory(getActivity(),"address_to_fragment");
        break;
      default:
        break;
    }
  }
}
