/*
 * Lets the user create or edit one sender address made of a contact name, a phone number, a picked
 * base place and free-text details. In create mode (editingAddress null) the form is prefilled
 * from the signed-in user and a one-shot location fix starts; the fix feeds a nearby POI search
 * whose first hit sets title, snippet and areaId. In edit mode those fields come from the address
 * parcel in the launching intent instead. Any of these sources, or an AddressSearchBus event, can
 * later replace the place fields, which submitForm packs as snippet|title|custom and sends to the
 * create or update API before finishing the activity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.AddressDetailsChangeBus;
import com.user.bus.AddressSearchBus;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.UserInfoModel;
import com.user.model.network.AddressListModel;
import com.user.model.network.SingleResultModel;
import com.user.util.helper.Navigator;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.base.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressDetailsFragment2 extends BaseFragment
        implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.person_name_edit)
    EditText personNameEdit;
    @BindView(R.id.person_phone_edit)
    EditText personPhoneEdit;
    @BindView(R.id.person_base_edit)
    TextView personBaseEdit;
    @BindView(R.id.location)
    IconTextView location;
    @BindView(R.id.person_details_edit)
    EditText personDetailsEdit;
    @BindView(R.id.submit)
    Button submit;

    private Unbinder unbinder;
    private AMapLocationClient locationClient;
    /**
     * Address being edited, or null when creating; this null check picks prefill, automatic
     * locating and the create versus update request.
     */
    private AddressListModel.DatasBean editingAddress;

    /**
     * Place fields shared by the intent loader, the POI result and the search bus. snippet becomes
     * the first address segment on submit, latLonPoint and areaId go to the API, and title mirrors
     * the text of personBaseEdit.
     */
    String title;
    String snippet;
    LatLonPoint latLonPoint;
    /**
     * Custom segment read from an edited address; submit reads the details text box instead of
     * this field.
     */
    private String details;
    Integer areaId;

    // Keeps only letters, digits and CJK characters.
    private String filterText(String str) throws PatternSyntaxException {
        // Spaces and punctuation are removed too, so "Li Ming!" becomes "LiMing"; the CJK range
        // kept is U+4E00 to U+9FA5.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    private void setPageTitle() {
        getActivity().setTitle("地址详情");
    }

    private void addInputFilter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole current text rather than the changed slice, so a paste is
                // filtered in one pass.
                final String old = editText.getText().toString();
                final String filtered = filterText(old);
                // setText fires this watcher again; the second pass finds nothing to strip and
                // stops here, which keeps the rewrite from looping.
                if (!old.equals(filtered)) {
                    editText.setText(filtered);
                    // Puts the cursor after the last kept character, since the whole text was
                    // replaced.
                    editText.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void searchPoi(LatLonPoint latLonPoint, String city) {
        String poiTypes = "商务住宅|公司企业|金融保险服务|生活服务|政府机关及社会团体|科教文化服务" +
                "|交通设施服务|体育休闲服务|医疗保健服务|汽车服务|汽车销售|汽车维修|购物服务" +
                "|住宿服务|餐饮服务|风景名胜|摩托车服务|道路附属设施|地名地址信息|公共设施";
        // The empty keyword means the query matches only by the category list, limited to the
        // given city.
        PoiSearch.Query query = new PoiSearch.Query("", poiTypes, city);
        // One result on the first page: with the distance-sorted bound below this is the closest
        // match.
        query.setPageSize(1);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        // Restricts results to a 1000 m radius around the point, sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));
        // Asynchronous; the result arrives in onPoiSearched because this fragment is the listener.
        poiSearch.searchPOIAsyn();
    }

    private void initNameFilter() {
        addInputFilter(personNameEdit);
    }

    private void loadAddressFromIntent() {
        // Present only when opened to edit an existing address; without it every field keeps its
        // prefilled or located value.
        Bundle data = getActivity().getIntent().getBundleExtra("address_details_fragment");
        if (data != null) {
            editingAddress = data.getParcelable("address_details_fragment");
            if (editingAddress != null) {
                areaId = editingAddress.getAreaId();
                // The model's lat and lng are passed in that order, the same order
                // onLocationChanged uses.
                latLonPoint = new LatLonPoint(editingAddress.getLat(), editingAddress.getLng());
                personNameEdit.setText(editingAddress.getName());
                personPhoneEdit.setText(editingAddress.getMobile());
                // Stored address format: snippet|title[|custom]
                String[] details = editingAddress.getAddress().split("\\|", 3);
                title = details[1];
                snippet = details[0];
                personBaseEdit.setText(details[1]);
                // Two segments mean no custom part, so the details box stays empty.
                if (details.length == 3) {
                    this.details = details[2];
                    personDetailsEdit.setText(details[2]);
                }
            }
        }
    }

    /**
     * Prefills name and phone from the signed-in user for a new address. The name is replaced only when the nickname
     * is non-empty.
     */
    private void prefillUserInfo() {
        UserSessionManager.getInstance()
                .observeUserInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserInfoModel.UserBean user) -> {
                    // Checked when the user info arrives, which is after loadAddressFromIntent has
                    // run because delivery is posted to the main thread; an edited address keeps
                    // its own name and phone.
                    if (editingAddress != null) return;
                    if (!AtCheckNull.strIsNull(user.getNickName())) {
                        personNameEdit.setText(user.getNickName());
                        personNameEdit.setSelection(user.getNickName().length());
                    }
                    personPhoneEdit.setText(user.getMobile());
                }, throwable -> AtLog.e(throwable.getMessage()));
    }

    private void initLocation() {
        // One-shot mode gives one callback per startLocation, so the location button can call it
        // again to refresh.
        locationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption option = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        // Edit mode keeps the stored coordinates; only a new address locates automatically.
        if (editingAddress == null) {
            locationClient.startLocation();
        }
    }

    private void submitForm() {
        // All four fields are required before any request is sent.
        boolean personNameIsNull = AtCheckNull.editTextIsNull(personNameEdit);
        boolean personPhoneIsNull = AtCheckNull.editTextIsNull(personPhoneEdit);
        boolean baseIsNull = AtCheckNull.strIsNull(personBaseEdit.getText().toString());
        boolean detailsIsNull = AtCheckNull.strIsNull(personDetailsEdit.getText().toString());
        if (personNameIsNull || personPhoneIsNull || baseIsNull || detailsIsNull) {
            AtToast.ts("请先完善信息哦");
        } else {
            if (editingAddress == null) {
                createAddress();
            } else {
                updateAddress();
            }
        }
    }

    private void createAddress() {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        // The same layout loadAddressFromIntent and the list screen split: snippet "S", place text
        // "T" and details "C" give "S|T|C". The title segment comes from the text view, not the
        // title field.
        String newAddress = AtPhrase
                .from("{snippet}|{title}|{custom}")
                .put("snippet", snippet)
                .put("title", personBaseEdit.getText().toString())
                .put("custom", personDetailsEdit.getText().toString())
                .format().toString();
        // Longitude is passed before latitude, both as decimal strings; latLonPoint has to have
        // been set by one of the place sources before this runs.
        ApiClient.getInstance()
                .addExpressAddress(
                        personPhoneEdit.getText().toString(),
                        personNameEdit.getText().toString(),
                        String.valueOf(latLonPoint.getLongitude()),
                        String.valueOf(latLonPoint.getLatitude()),
                        newAddress, areaId, "FROM")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SingleResultModel result) -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    // Tells the address list to reload from its first page before this screen
                    // closes.
                    AtRxBus.getRxBus().post(new AddressDetailsChangeBus());
                    getActivity().finish();
                }, throwable -> {
                    // The loading dialog is dismissed on both paths, and on failure the form stays
                    // open for another try.
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    private void updateAddress() {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        // Built exactly as in createAddress so both requests store one format.
        String newAddress = AtPhrase
                .from("{snippet}|{title}|{custom}")
                .put("snippet", snippet)
                .put("title", personBaseEdit.getText().toString())
                .put("custom", personDetailsEdit.getText().toString())
                .format().toString();
        ApiClient.getInstance()
                .updateExpressAddress(
                        editingAddress.getId(),
                        personPhoneEdit.getText().toString(),
                        personNameEdit.getText().toString(),
                        String.valueOf(latLonPoint.getLongitude()),
                        String.valueOf(latLonPoint.getLatitude()),
                        newAddress, areaId, "FROM")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SingleResultModel result) -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    AtRxBus.getRxBus().post(new AddressDetailsChangeBus());
                    getActivity().finish();
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

     final void subscribeSearchBus() {
        // Events after DESTROY_VIEW are not delivered.
        AtRxBus.getRxBus()
                .toObservable(AddressSearchBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AddressSearchBus bus) -> {
                    // A search result replaces every place field at once, keeping coordinates,
                    // area and text consistent.
                    latLonPoint = new LatLonPoint(bus.getLat(), bus.getLng());
                    areaId = bus.getAreaId();
                    snippet = bus.getSnippet();
                    title = bus.getTitle();
                    personBaseEdit.setText(bus.getTitle());
                    // The old details belonged to the previous place, so they are cleared.
                    personDetailsEdit.setText("");
                }, throwable -> {
                    // An error ends the subscription, so subscribe again
                    subscribeSearchBus();
                    AtLog.e(throwable.getMessage());
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: loadAddressFromIntent must run before initLocation, which reads
        // editingAddress to decide whether to start locating.
        setPageTitle();
        initNameFilter();
        prefillUserInfo();
        loadAddressFromIntent();
        initLocation();
        subscribeSearchBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_address_details2, container, false);
        // Binding here makes the view fields usable from onActivityCreated on; onDestroyView
        // undoes it.
        unbinder = ButterKnife.bind(this, rootView);
        initToolbarElevation();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (locationClient != null) {
            // Stops any pending fix before the client is released.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is the success case; anything else shows the error text from the
            // location result.
            if (aMapLocation.getErrorCode() == 0) {
                // Only the coordinates are kept here; title, snippet and areaId wait for the POI
                // search in the located city.
                latLonPoint = new LatLonPoint(
                        aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                searchPoi(latLonPoint, aMapLocation.getCity());
            } else {
                //显示错误信息
                AtToast.ts("定位失败:" + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Needs success and a non-null first POI; otherwise the previous place fields stay as they
        // were.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && !poiResult.getPois().isEmpty() && poiResult.getPois().get(0) != null) {
            PoiItem poiItem = poiResult.getPois().get(0);
            title = poiItem.getTitle();
            snippet = poiItem.getSnippet();
            // The POI's administrative code string becomes the numeric area id sent on submit.
            areaId = Integer.valueOf(poiItem.getAdCode());
            personBaseEdit.setText(poiItem.getTitle());
            // Clears details left over from the previous place.
            personDetailsEdit.setText("");
        }
    }

    @OnClick({R.id.person_base_edit, R.id.location, R.id.submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_base_edit:
                // Opens the address search screen; any AddressSearchBus event is applied by
                // subscribeSearchBus while this view exists.
                Navigator.getInstance().navigate(getActivity(), "search_address_fragment");
                break;
            case R.id.location:
                // Starts a new one-shot fix even in edit mode, replacing the loaded place once it
                // and the POI search succeed.
                locationClient.startLocation();
                break;
            case R.id.submit:
                submitForm();
                break;
            default:
                break;
        }
    }
}
