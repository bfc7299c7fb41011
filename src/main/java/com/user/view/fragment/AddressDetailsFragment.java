/*
 * Collects a contact name, phone, base address, detail text and a tag, then creates or updates a
 * saved address on the server. The base location comes from a one-shot AMap fix followed by a
 * nearby POI search, from an address parcel in the intent when editing, or from an address bean
 * posted on the app bus by the search screen. The fix and the bus bean pass region names to
 * queryRegion, which fills provinceId, townId and areaId; the intent parcel supplies those ids
 * directly. addressType picks the mode: 0 starts location at launch and submits an add request, 1
 * keeps the intent data and submits an update. On success the nick is saved locally, an
 * AddressSubmit event is posted and the activity finishes.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.andexert.library.RippleView;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtScreen;
import com.base.support.widget.AtT;
import com.github.florent37.viewanimator.ViewAnimator;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.bus.AddressSubmit;
import com.user.common.constants.LoadingMessages;
import com.user.model.local.CityData;
import com.user.model.local.UserInfoData;
import com.user.model.network.AddAddressData;
import com.user.model.network.AddressListData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.AddAddressSend;
import com.user.model.send.UpDateAddressSend;
import com.user.network.api.AddressApi;
import com.user.network.api.UserApi;
import com.user.network.client.ApiClient2;
import com.user.utils.helper.MoneyFormatter;
import com.user.utils.helper.Router;
import com.user.view.base.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AddressDetailsFragment extends BaseFragment implements AMapLocationListener, PoiSearch.OnPoiSearchListener {
  private Unbinder unbinder;
  @BindView(R.id.person_name_edit) EditText personNameEdit;
  @BindView(R.id.person_phone_edit) EditText personPhoneEdit;
  @BindView(R.id.person_base_edit) TextView personBaseEdit;
  @BindView(R.id.person_details_edit) EditText personDetailsEdit;
  @BindView(R.id.submit_r) RippleView submitR;

  @BindView(R.id.radio_tag) RadioGroup radioTag;

  @BindView(R.id.tag_other_r) RelativeLayout tagOtherR;
  @BindView(R.id.tag_other_edit) EditText tagOtherEdit;
  @BindView(R.id.submit) Button submit;
  @BindView(R.id.location) IconTextView location;
  @BindView(com.base.support.R.id.home) RadioButton home;
  @BindView(R.id.com) RadioButton companyRadio;
  @BindView(R.id.school) RadioButton school;
  @BindView(R.id.other) RadioButton other;

  /**
   * Combined "snippet/title" or "detail/main" string sent as the main address when adding, while
   * personBaseEdit shows only the title part; e.g. snippet "5 A Road" and title "Tower" give "5 A
   * Road/Tower".
   */
  private String mainAddress;
  /**
   * Coordinates sent by both request builders, so one of the location fix, the intent parcel or a
   * bus event must have set it before submit.
   */
  private LatLonPoint locationPoint;
  /**
   * 0 means a new address (auto location, add request); 1 means editing (intent data kept, update
   * request).
   */
  private int addressType = 0;
  private AMapLocationClient locationClient;
  /**
   * Region ids are kept as strings; an empty value means unresolved, and submitForm will not send
   * while any of the three is empty.
   */
  private String provinceId = "";
  private String townId = "";
  private String areaId = "";
  /**
   * Set only from the intent parcel in edit mode and sent only in the update request.
   */
  private String addrId = "";

  /**
   * Removes every character outside the allowed class, spaces included, then trims; e.g. "Li
   * Ming!" becomes "LiMing". The pattern is compiled on each call.
   */
  private String filterText(String str) throws PatternSyntaxException {
    String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";// 只允许字母、数字和汉字
    Pattern pattern = Pattern.compile(regEx);
    Matcher matcher = pattern.matcher(str);
    return matcher.replaceAll("").trim();
  }

  /**
   * Filters text in place on every change. setText inside onTextChanged fires the watcher again,
   * but that second pass sees already-filtered text, so the equals check ends the loop. The cursor
   * is moved to the end, even if the edit was in the middle.
   */
  private void addTextFilter(EditText editText) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String charSeq = editText.getText().toString();
        String filteredSeq = AddressDetailsFragment.this.filterText(charSeq);
        if (!charSeq.equals(filteredSeq)) {
          editText.setText(filteredSeq);
          editText.setSelection(filteredSeq.length());
        }
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * The checked id is ignored; the tag row's visibility follows only whether "other" is checked.
   */
  private void onTagGroupChanged(RadioGroup radioGroup, int i) {
    if (other.isChecked()) {
      toggleTagOther(true);
    } else {
      toggleTagOther(false);
    }
  }

  /**
   * Asks for a single POI (page size 1, first page) within 1000 m of the point, restricted to the
   * category string and the city; the result arrives asynchronously in onPoiSearched.
   */
  private void searchPois(LatLonPoint point, String cityName) {

    PoiSearch.Query query = new PoiSearch.Query("",
        "\u5546\u52A1\u4F4F\u5B85|\u516C\u53F8\u4F01\u4E1A|"
            + "\u91D1\u878D\u4FDD\u9669\u670D\u52A1|"
            + "\u751F\u6D3B\u670D\u52A1|"
            + "\u653F\u5E9C\u673A\u5173\u53CA\u793E\u4F1A\u56E2\u4F53|"
            + "\u79D1\u6559\u6587\u5316\u670D\u52A1|"
            + "\u4EA4\u901A\u8BBE\u65BD\u670D\u52A1|"
            + "\u4F53\u80B2\u4F11\u95F2\u670D\u52A1|"
            + "\u533B\u7597\u4FDD\u5065\u670D\u52A1|"
            + "\u6C7D\u8F66\u670D\u52A1|"
            + "\u6C7D\u8F66\u9500\u552E|"
            + "\u6C7D\u8F66\u7EF4\u4FEE|"
            + "\u8D2D\u7269\u670D\u52A1|"
            + "\u4F4F\u5BBF\u670D\u52A1|"
            + "\u9910\u996E\u670D\u52A1|"
            + "\u98CE\u666F\u540D\u80DC|"
            + "\u6469\u6258\u8F66\u670D\u52A1|"
            + "\u9053\u8DEF\u9644\u5C5E\u8BBE\u65BD|"
            + "\u5730\u540D\u5730\u5740\u4FE1\u606F|"
            + "\u516C\u5171\u8BBE\u65BD", cityName);
    query.setPageSize(1);
    query.setPageNum(0);
    PoiSearch poiSearch = new PoiSearch(getActivity(), query);
    poiSearch.setOnPoiSearchListener(this);
    poiSearch.setBound(new PoiSearch.SearchBound(point, 1000, true));
    poiSearch.searchPOIAsyn();
  }

  private void setAreaId(CityData.ListBean.SubBean.SubBeanT subBeanT) {
    areaId = String.valueOf(subBeanT.getId());
  }

  /**
   * Handles a bean posted on the bus; beans whose addType is not 1 are ignored. The region lookup
   * is started first but finishes later, so ids lag behind the coordinates and text set here.
   */
  private void fillFromAddress(AddressListData.AddrListBean addrListBean) {
    if (addrListBean.getAddType() == 1) {
      queryRegion(addrListBean.getProvince(), addrListBean.getCity(), addrListBean.getDistrict());
      locationPoint = new LatLonPoint(addrListBean.getAddrLat(), addrListBean.getAddrLon());
      mainAddress = addrListBean.getDetail() + "/" + addrListBean.getMain();
      personBaseEdit.setText(addrListBean.getMain());
    }
  }

  // Resolves province, city and district names to their ids
  private void queryRegion(String provinceName, String cityName, String areaName) {
    // Each level keeps the entries whose name is contained in the given name, stores that entry's
    // id, then descends into its sub list, so province, then town, then area ids are written in
    // that order as matches arrive.
    AddressApi.getInstance().getCityData()
        .a(bindToLifecycle())
        .c((CityData cityData) -> cityListOf(cityData))
        .b((CityData.ListBean listBean) -> containsName(provinceName, listBean))
        .a((CityData.ListBean listBean) -> setProvinceId(listBean))
        .c((CityData.ListBean listBean) -> subListOf(listBean))
        .b((CityData.ListBean.SubBean subBean) -> containsName(cityName, subBean))
        .a((CityData.ListBean.SubBean subBean) -> setTownId(subBean))
        .c((CityData.ListBean.SubBean subBean) -> subListOf(subBean))
        .b((CityData.ListBean.SubBean.SubBeanT subBeanT) -> containsName(areaName, subBeanT))
        .a((CityData.ListBean.SubBean.SubBeanT subBeanT) -> setAreaId(subBeanT))
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          // Only logs; the ids were already stored by the earlier stages before a district reaches
          // here.
          public void onSearchSuccess(
              CityData.ListBean.SubBean.SubBeanT o) {
            AtLog.e("Search ProCityDis Success");
          }

          @Override public void onCompleted() {

          }

          // A failed lookup only toasts and logs, so any id not reached keeps its previous value,
          // and submitForm rejects the form if that value is empty.
          @Override public void onError(Throwable e) {
            AtT.ts("查询失败,请重新尝试哦");
            AtLog.e(e.getMessage());
          }

          @Override public void onNext(Object o) {
            onSearchSuccess((CityData.ListBean.SubBean.SubBeanT) o);
          }
        });
  }

  /**
   * The visibility checks stop a repeated animation when the row is already in the requested
   * state. Showing sets VISIBLE at animation start so the fade-in is seen; hiding sets INVISIBLE
   * at animation stop so the fade-out is seen, and INVISIBLE keeps the row's layout space.
   */
  private void toggleTagOther(boolean isVisible) {
    if (isVisible) {
      if (tagOtherR.getVisibility() != View.VISIBLE) {

        ViewAnimator.animate(tagOtherR)
            .alpha(0f, 1f)
            .onStart(() -> showTagOtherLayout())
            .duration(200)
            .start();
        moveSubmitButton(false);
      }
    } else {
      if (tagOtherR.getVisibility() == View.VISIBLE) {
        ViewAnimator.animate(tagOtherR)
            .alpha(1f, 0f)
            .onStop(() -> hideTagOtherLayout())
            .duration(200)
            .start();
        moveSubmitButton(true);
      }
    }
  }

  /**
   * Called from the fade-out's stop callback.
   */
  final void hideTagOtherLayout() {
    tagOtherR.setVisibility(View.INVISIBLE);
  }

  /**
   * Called from the fade-in's start callback.
   */
  final void showTagOtherLayout() {
    tagOtherR.setVisibility(View.VISIBLE);
  }

  /**
   * Turns the town's area list into the stream for the area stage of queryRegion.
   */
  private static b.c_2<CityData.ListBean.SubBean.SubBeanT> subListOf(CityData.ListBean.SubBean subBean) {
    return b.c_2.a(subBean.getSub());
  }

  private static b.c_2<CityData.ListBean.SubBean> subListOf(CityData.ListBean listBean) {
    return b.c_2.a(listBean.getSub());
  }

  private static b.c_2<CityData.ListBean> cityListOf(CityData cityData) {
    return b.c_2.a(cityData.getList());
  }

  /**
   * The test is given-name contains entry-name, so "Haidian District" matches an entry named
   * "Haidian", but "Haidian" would not match an entry named "Haidian District".
   */
  private static Boolean containsName(String discrictName,
      CityData.ListBean.SubBean.SubBeanT subBeanT) {
    return discrictName.contains(subBeanT.getName());
  }

  private static Boolean containsName(String discrictName, CityData.ListBean.SubBean subBeanT) {
    return discrictName.contains(subBeanT.getName());
  }

  private static Boolean containsName(String cityName, CityData.ListBean listBean) {
    return cityName.contains(listBean.getName());
  }

  private void setToolbarTitle() {
    getActivity().setTitle("\u5730\u5740\u8be6\u60c5");
  }

  /**
   * true lifts the submit row 56 dp above its layout position over 400 ms; false returns it to its
   * layout position. It is lifted while the "other" tag row is hidden and lowered when that row
   * shows.
   */
  private void moveSubmitButton(boolean out) {
    if (out) {
      ViewAnimator.animate(submitR)
          .translationY(-AtScreen.dp2px(56))
          .duration(400)
          .start();
    } else {
      ViewAnimator.animate(submitR)
          .translationY(AtScreen.dp2px(0))
          .duration(400)
          .start();
    }
  }

  /**
   * Only the name field is filtered. The initial move matches the button to the current tag
   * choice, and the listener must be set before loadAddressFromIntent checks a radio button so
   * that checking "other" also shows its row.
   */
  private void initViews() {
    addTextFilter(personNameEdit);
    moveSubmitButton(!other.isChecked());
    radioTag.setOnCheckedChangeListener((group, checkedId) -> onTagGroupChanged(group, checkedId));
  }

  private void setTownId(CityData.ListBean.SubBean subBean) {
    townId = String.valueOf(subBean.getId());
  }

  private void setProvinceId(CityData.ListBean listBean) {
    provinceId = String.valueOf(listBean.getId());
  }

  /**
   * The bundle holds both the int and the parcelable under their keys. main may be stored as
   * "detail/title": "5 A Road/Tower" shows "Tower" while mainAddress keeps the full string; a main
   * without a slash is shown whole. Tags are matched by contains in the order home, company,
   * school; anything else checks "other" and copies the full tag into its edit box.
   */
  private void loadAddressFromIntent() {
    Bundle bundle = getActivity().getIntent().getBundleExtra("address_details_fragment");
    if (bundle != null) {
      addressType = bundle.getInt("addressType");
      if (addressType == 1) {
        AddressListData.AddrListBean addrListBean =
            bundle.getParcelable("address_details_fragment");
        if (addrListBean != null) {
          addrId = addrListBean.getAddrId();
          locationPoint = new LatLonPoint(addrListBean.getAddrLat(), addrListBean.getAddrLon());
          provinceId = addrListBean.getProvId();
          townId = addrListBean.getTownId();
          areaId = addrListBean.getAreaId();
          personNameEdit.setText(addrListBean.getName());
          personPhoneEdit.setText(addrListBean.getPhone());
          String[] strings = addrListBean.getMain().split("/");

          String mainAddressStr = strings.length > 1 ? strings[1] : addrListBean.getMain();
          mainAddress = addrListBean.getMain();
          personBaseEdit.setText(mainAddressStr);
          if (!AtCheckNull.strIsNull(addrListBean.getDetail())) {
            personDetailsEdit.setText(addrListBean.getDetail());
          }

          if (addrListBean.getTag().contains("家")) {
            home.setChecked(true);
          } else if (addrListBean.getTag().contains("公司")) {
            companyRadio.setChecked(true);
          } else if (addrListBean.getTag().contains("学校")) {
            school.setChecked(true);
          } else {
            other.setChecked(true);
            tagOtherEdit.setText(addrListBean.getTag());
          }
        }
      }
    }
  }

  /**
   * Prefills name and phone only for new addresses. addressType is read when the response is
   * handled, not when the request is sent, and a blank nick leaves the name field untouched while
   * the phone is always set.
   */
  private void loadUserInfo() {
    UserApi.getInstance()
        .getUserInfo()
        .a(bindToLifecycle())
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            AtT.ts(e.getMessage());
          }

          @Override public void onNext(Object o) {
            onUserInfo((UserInfoData) o);
          }

          public void onUserInfo(UserInfoData userInfoData) {
            if (addressType == 1) {
              return;
            }
            if (!AtCheckNull.strIsNull(userInfoData.getNick())) {
              personNameEdit.setText(userInfoData.getNick());
              personNameEdit.setSelection(userInfoData.getNick().length());
            }

            personPhoneEdit.setText(userInfoData.getPhone());
          }
        });
  }

  /**
   * The client is created in both modes so the location icon can start a fix later; each start
   * yields a single high-accuracy fix, and only new addresses start one automatically.
   */
  private void startLocation() {
    locationClient = new AMapLocationClient(getActivity());
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    locationClient.setLocationListener(this);
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setOnceLocation(true);
    locationClient.setLocationOption(mLocationOption);
    if (addressType == 0) {
      locationClient.startLocation();
    }
  }

  /**
   * Checks run in order: name, phone and base address text, then the tag text if "other" is
   * checked, then the three region ids. Missing ids show a toast and close the screen rather than
   * letting the user retry.
   */
  private void submitForm() {
    //检查信息
    if (!AtCheckNull.editTextIsNull(personNameEdit)
        && !AtCheckNull.editTextIsNull(personPhoneEdit)
        && !AtCheckNull.strIsNull(personBaseEdit.getText().toString())) {
      if (!other.isChecked() || !AtCheckNull.editTextIsNull(tagOtherEdit)) {
        if (!AtCheckNull.strIsNull(provinceId)
            && !AtCheckNull.strIsNull(townId)
            && !AtCheckNull.strIsNull(areaId)) {
          if (addressType == 0) {
            addAddress();
          } else {
            updateAddress();
          }
        } else {
          AtT.ts("啊哦,出错了");
          getActivity().finish();
        }
      } else {
        AtT.ts("请先完善标签哦");
      }
    } else {
      AtT.ts("请先完善信息哦");
    }
  }

  /**
   * The loading indicator stays up until either callback dismisses it.
   */
  private void addAddress() {
    showLoading(LoadingMessages.DEFAULT);
    ApiClient2.getInstance().addAddress(buildAddSend())
        .a(bindToLifecycle())
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
          }

          @Override public void onNext(Object o) {
            onAddressAdded((AddAddressData) o);
          }

          // Saves the entered name as the nick and posts AddressSubmit for listeners before
          // closing the screen.
          public void onAddressAdded(final AddAddressData addAddressData) {
            dismissLoading();
            AtT.ts("添加成功了耶");
            UserInfoData userInfoData = new UserInfoData();
            userInfoData.setNick(personNameEdit.getText().toString());
            UserApi.getInstance().saveUserInfo(userInfoData, UserApi.NICK);
            AtRxBus.getRxBus().post(new AddressSubmit());
            getActivity().finish();
          }
        });
  }

  /**
   * Same flow as addAddress, but sends the update request and handles a single-response result.
   */
  private void updateAddress() {
    showLoading(LoadingMessages.DEFAULT);
    ApiClient2.getInstance().updateAddress(buildUpdateSend())
        .a(bindToLifecycle())
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
          }

          @Override public void onNext(Object o) {
            onAddressUpdated((SingleResponseData) o);
          }

          public void onAddressUpdated(SingleResponseData singleResponseData) {
            dismissLoading();
            AtT.ts("修改成功了耶");
            UserInfoData userInfoData = new UserInfoData();
            userInfoData.setNick(personNameEdit.getText().toString());
            UserApi.getInstance().saveUserInfo(userInfoData, UserApi.NICK);
            AtRxBus.getRxBus().post(new AddressSubmit());
            getActivity().finish();
          }
        });
  }

  /**
   * Type and needSave are fixed at 1; coordinates go through MoneyFormatter as formatted values.
   * Detail is set only when non-empty. The tag follows whichever radio button is checked, with
   * "other" taking the free text from its edit box.
   */
  private AddAddressSend buildAddSend() {
    AddAddressSend addressSend = new AddAddressSend();
    addressSend.setType(1);
    addressSend.setNeedSave(1);
    addressSend.setAddrLat(MoneyFormatter.getInstance().format(locationPoint.getLatitude()));
    addressSend.setAddrLon(MoneyFormatter.getInstance().format(locationPoint.getLongitude()));
    addressSend.setName(personNameEdit.getText().toString());
    addressSend.setPhone(personPhoneEdit.getText().toString());
    addressSend.setMain(mainAddress);
    if (!AtCheckNull.editTextIsNull(personDetailsEdit)) {
      addressSend.setDetail(personDetailsEdit.getText().toString());
    }
    addressSend.setProvId(provinceId);
    addressSend.setTownId(townId);
    addressSend.setAreaId(areaId);
    if (home.isChecked()) {
      addressSend.setTag("家");
    }
    if (companyRadio.isChecked()) {
      addressSend.setTag("公司");
    }
    if (school.isChecked()) {
      addressSend.setTag("学校");
    }
    if (other.isChecked()) {
      addressSend.setTag(tagOtherEdit.getText().toString());
    }
    return addressSend;
  }

  /**
   * Unlike buildAddSend, this sends addrId, takes main from the visible base-address text instead
   * of mainAddress, and always sets detail, even when empty.
   */
  private UpDateAddressSend buildUpdateSend() {
    UpDateAddressSend addressSend = new UpDateAddressSend();
    addressSend.setType(1);
    addressSend.setAddrId(addrId);
    addressSend.setAddrLat(MoneyFormatter.getInstance().format(locationPoint.getLatitude()));
    addressSend.setAddrLon(MoneyFormatter.getInstance().format(locationPoint.getLongitude()));
    addressSend.setName(personNameEdit.getText().toString());
    addressSend.setPhone(personPhoneEdit.getText().toString());
    addressSend.setMain(personBaseEdit.getText().toString());
    addressSend.setDetail(personDetailsEdit.getText().toString());
    addressSend.setProvId(provinceId);
    addressSend.setTownId(townId);
    addressSend.setAreaId(areaId);
    if (home.isChecked()) {
      addressSend.setTag("家");
    }
    if (companyRadio.isChecked()) {
      addressSend.setTag("公司");
    }
    if (school.isChecked()) {
      addressSend.setTag("学校");
    }
    if (other.isChecked()) {
      addressSend.setTag(tagOtherEdit.getText().toString());
    }
    return addressSend;
  }

  /**
   * Order matters: initViews registers the tag listener before loadAddressFromIntent checks a
   * radio button, and startLocation reads the addressType that loadAddressFromIntent sets.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setToolbarTitle();
    initViews();
    loadUserInfo();
    loadAddressFromIntent();
    startLocation();
    subscribeAddressEvents();
  }

  /**
   * Receives address beans from the search screen until the view is destroyed and applies them
   * through fillFromAddress.
   */
  private void subscribeAddressEvents() {
    AtRxBus.getRxBus()
        .toObservable(AddressListData.AddrListBean.class)
        .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b((AddressListData.AddrListBean addrListBean) -> fillFromAddress(addrListBean));
  }

  /**
   * The base-address field opens the search screen with searchAddressType 0, and its choice comes
   * back on the bus. The location icon requests a new single fix on each tap.
   */
  @OnClick({ R.id.submit, R.id.person_base_edit, R.id.location }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.submit:
        submitForm();
        break;
      case R.id.person_base_edit:
        Bundle bundle = new Bundle();
        bundle.putInt("searchAddressType", 0);
        Router.getInstance().navigate(getActivity(), "search_address_fragment", bundle);
        break;
      case R.id.location:
        locationClient.startLocation();
        break;
      default:
        break;
    }
  }

  /**
   * Views are bound here, so no bound field may be used before this method runs.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_address_details, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    notif();

    return rootView;
  }

  /**
   * Unbinding clears the bound views; the location client is stopped, destroyed and dropped so no
   * fix is delivered to a dead view.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
  }

  /**
   * An error code of 0 marks a usable fix; the POI search and the region lookup then run
   * independently, and a failed fix only shows the error info in a toast.
   */
  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null) {
      if (aMapLocation.getErrorCode() == 0) {
        //可在其中解析amapLocation获取相应内容。
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        locationPoint = new LatLonPoint(latitude, longitude);
        searchPois(locationPoint, aMapLocation.getCity());
        queryRegion(aMapLocation.getProvince(), aMapLocation.getCity(),
            aMapLocation.getDistrict());
      } else {
        //定位失败
        AtT.ts("定位失败:" + aMapLocation.getErrorInfo());
      }
    }
  }

  @Override public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  /**
   * A null personBaseEdit means the view was already unbound, so a late result is dropped. Only
   * result code 1000 is handled, and only the first POI is used: its snippet and title form
   * mainAddress and the title is shown.
   */
  @Override public void onPoiSearched(PoiResult poiResult, int i) {
    if (personBaseEdit == null) {
      return;
    }
    if (i == 1000) {
      if (!poiResult.getPois().isEmpty() && poiResult.getPois().get(0) != null) {
        PoiItem poiItem = poiResult.getPois().get(0);
        mainAddress = poiItem.getSnippet() + "/" + poiItem.getTitle();
        personBaseEdit.setText(poiItem.getTitle());
      }
    }
  }
}
