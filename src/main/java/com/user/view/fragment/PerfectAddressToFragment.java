/*
 * Screen for completing the recipient side of an order's sender and recipient addresses.
 * onActivityCreated builds a region popup with three cascading wheel pickers and a geocoder, reads
 * the order id and address model from the activity's intent, prefills the form and loads the
 * region tree into the wheels. The region popup fills in the area text, and the contact picker
 * fills in name and phone. On submit, the region and detail text are geocoded. The resulting
 * coordinates go into the recipient side, and then both sides are sent to the server in parallel.
 * The selection indices, cityModel, cityName and addressModel are shared across the popup, the
 * form and the callbacks.
 */
package com.user.view.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.PerfectAddressFinish;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.CityModel;
import com.user.model.network.AddressFromToModel;
import com.user.model.network.SingleResultModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the geocode listener so the result of the query started in submitForm arrives in
 * onGeocodeSearched on this fragment.
 */
public class PerfectAddressToFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.mail)
    TextView mail;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    private Unbinder unbinder;
    /**
     * 订单id，参数标识
     */
    private String orderId;
    /**
     * Holds both the sender and recipient sides from the intent; this screen edits only the
     * recipient side, and the sender side is sent back as it arrived.
     */
    private AddressFromToModel addressModel;
    private TextView okView;
    private TextView cancelView;
    /**
     * The three pickers are not bound by ButterKnife; initPopup finds them in the popup's inflated
     * view, so they are null until it runs.
     */
    WheelPicker provincePicker;
    WheelPicker cityPicker;
    @BindView(R.id.main_edit)
    TextView mainEdit;
    @BindView(R.id.details_edit)
    EditText detailsEdit;
    WheelPicker districtPicker;
    PopupWindow popupWindow;
    private View rootView;
    private GeocodeSearch geocodeSearch;
    /**
     * Region tree received in loadProvinces; updateAddressText returns early while it is still
     * null.
     */
    CityModel cityModel;
    /**
     * The three indices track the current wheel selection and are reset to 0 whenever a parent
     * level changes, so they always point into the current child lists.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int districtIndex = 0;
    /**
     * City used to narrow the geocode query; set by updateAddressText or as a side effect of
     * loadAreaName, and null if neither has run.
     */
    String cityName;

    private void initTitle() {
        getActivity().setTitle("完善收件地址");
    }

    /**
     * Fills the three wheels for the current indices, then installs listeners that cascade changes
     * downward. For example, picking the province at position 3 sets provinceIndex=3, resets city
     * and district to 0, and reloads the cities of province 3 and the districts of its first city.
     */
    private void loadCities(CityModel cityModel) {
        Observable.from(cityModel.getCitys().subList(0, cityModel.getCitys().size() - 1))
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).map(CityModel.ProvinceBean::getName).toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> provincePicker.setData(names), e -> AtLog.e(e.getMessage()));

        // With the indices still at 0, this shows the cities of the first province.
        Observable.from(cityModel.getCitys().get(provinceIndex).getCitys()).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(CityModel.ProvinceBean.CityBean::getName).toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> cityPicker.setData(names), e -> AtLog.e(e.getMessage()));

        Observable.from(cityModel.getCitys().get(provinceIndex).getCitys()
                .get(cityIndex).getCitys()).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(CityModel.ProvinceBean.CityBean.DistrictBean::getName).toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> districtPicker.setData(names), e -> AtLog.e(e.getMessage()));

        // A province change resets both lower levels before reloading, because the old city and
        // district positions may not exist in the new province.
        provincePicker.setOnItemSelectedListener((picker, data, position) -> {
            provinceIndex = position;
            cityIndex = 0;
            districtIndex = 0;
            Observable.from(cityModel.getCitys().get(provinceIndex).getCitys())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .map(CityModel.ProvinceBean.CityBean::getName).toList()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(names -> {
                        cityPicker.setData(names);
                        // The position is set after setData so the wheel shows the reset first
                        // entry rather than the old position.
                        cityPicker.setSelectedItemPosition(cityIndex);
                    }, e -> AtLog.e(e.getMessage()));
            Observable.from(cityModel.getCitys().get(provinceIndex).getCitys()
                    .get(cityIndex).getCitys()).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .map(CityModel.ProvinceBean.CityBean.DistrictBean::getName).toList()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(names -> {
                        districtPicker.setData(names);
                        districtPicker.setSelectedItemPosition(districtIndex);
                    }, e -> AtLog.e(e.getMessage()));
        });
        // A city change keeps provinceIndex and resets only the district level.
        cityPicker.setOnItemSelectedListener((picker, data, position) -> {
            cityIndex = position;
            districtIndex = 0;
            districtPicker.setSelectedItemPosition(districtIndex);
            Observable.from(cityModel.getCitys().get(provinceIndex).getCitys()
                    .get(cityIndex).getCitys()).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .map(CityModel.ProvinceBean.CityBean.DistrictBean::getName).toList()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(names -> {
                        districtPicker.setData(names);
                        districtPicker.setSelectedItemPosition(districtIndex);
                    }, e -> AtLog.e(e.getMessage()));
        });
        // The district is the leaf level, so its listener only records the position for
        // updateAddressText.
        districtPicker.setOnItemSelectedListener(
                (picker, data, position) -> districtIndex = position
        );

    }

    /**
     * Prefills the form from the recipient side of the model; name and phone are written directly.
     */
    private void fillForm(AddressFromToModel model) {
        AtPhrase.from("{name}").put("name", model.getTo().getName()).into(nameEdit);
        AtPhrase.from("{phone}").put("phone", model.getTo().getMobile()).into(phoneEdit);
        // Stored addresses carry "|" separators (submitForm prefixes "||"), which are stripped for
        // display; a null or empty address becomes "".
        String detailsText = AtCheckNull.strIsNull(model.getTo().getAddress()) ? "" : model.getTo().getAddress().replace("|", "");
        AtPhrase.from("{details}").put("details", detailsText).into(detailsEdit);
        // The area id is resolved to text off the main thread; empty names are filtered out so
        // mainEdit keeps whatever it already showed.
        loadAreaName(model.getTo().getAreaId())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(areaName -> !AtCheckNull.strIsNull(areaName))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(areaName -> mainEdit.setText(areaName), e -> AtLog.e(e.getMessage()));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initPopup creates the pickers and geocoder that loadCities and submitForm
        // use, and readIntentArgs may finish the activity before the regions load.
        super.onActivityCreated(savedInstanceState);
        initTitle();
        initPopup();
        readIntentArgs();
        loadProvinces();
    }

    /**
     * 判断两个请求是否都请求完成了
     *
     * @return true表示两个都完成了
     */
    final boolean bothNotNull(SingleResultModel fromResult, SingleResultModel toResult) {
        // Used as the zip combiner in submitAddresses; it only checks that both responses arrived
        // non-null, not their content.
        return !(fromResult == null || toResult == null);
    }

    /**
     * Request code 0 is the contact pick started from the mail view. Null data returns without
     * calling super, and any exception is printed and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        // readContact may return null when the query gives no cursor, in which
                        // case the fields stay unchanged.
                        String[] contact = readContact(data.getData());
                        if (contact != null) {
                            nameEdit.setText(contact[0]);
                            phoneEdit.setText(contact[1]);
                        }
                    } else {
                        return;
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries the picked contact's row for its display name and id, then queries the phone table
     * for the first number with that contact id. Returns {name, number}, where number is null if
     * no phone row exists, or null overall when the first cursor is null.
     */
    private String[] readContact(Uri data) {
        String[] contact = null;
        String name;
        String number = null;
        Cursor cursor;
        ContentResolver contentResolver = getActivity().getContentResolver();
        cursor = contentResolver.query(
                data,
                null,
                null,
                null,
                null
        );
        if (cursor != null) {
            cursor.moveToFirst();
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //得到联系人号码的Cursor
            Cursor phones = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{contactId},
                    null
            );
            if (phones != null) {
                if (phones.moveToFirst()) {
                    number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // Both cursors are closed here, once they have been read.
                phones.close();
            }
            cursor.close();
            contact = new String[]{name, number};
        }
        return contact;
    }

    /**
     * Creates the geocoder and the region popup; the popup is focusable and outside-touchable with
     * a background drawable, so a touch outside dismisses it.
     */
    private void initPopup() {
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_address_to_switch, null);
        cancelView = ButterKnife.findById(rootView, R.id.switch_cancel);
        okView = ButterKnife.findById(rootView, R.id.switch_ok);
        provincePicker = ButterKnife.findById(rootView, R.id.switch_province);
        cityPicker = ButterKnife.findById(rootView, R.id.switch_city);
        districtPicker = ButterKnife.findById(rootView, R.id.switch_district);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.HomeFlyPopupWindowAnim);
        cancelView.setOnClickListener(view -> popupWindow.dismiss());
        // OK dismisses the popup and then commits the wheel selection to the model and the area
        // text; cancel leaves both unchanged.
        okView.setOnClickListener(view -> {
            popupWindow.dismiss();
            updateAddressText();
        });
    }

    private void readIntentArgs() {
        // If the bundle is absent, nothing is read and the form stays empty.
        Bundle extras = getActivity().getIntent().getBundleExtra("prefect_address_to_fragment");
        if (extras != null) {
            orderId = extras.getString("orderId");
            addressModel = extras.getParcelable("addressFromToModel");
            // An empty order id or a missing model makes the screen unusable, so the user is told
            // and the activity closes.
            if (AtCheckNull.strIsNull(orderId) || addressModel == null) {
                AtToast.ts("出错了哦，请稍后再试");
                getActivity().finish();
                return;
            }
            fillForm(addressModel);
        }
    }

    private void loadProvinces() {
        UserSessionManager.getInstance().observeCityModel().compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // cityModel is stored before loadCities so that updateAddressText can read the
                    // same tree the wheels show.
                    cityModel = model;
                    loadCities(model);
                }, e -> AtLog.e(e.getMessage()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_perfect_address_to, container, false);
        // The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    /**
     * Submit validates and geocodes; mail opens the system contact picker with request code 0;
     * main_edit shows the region popup at the bottom of baseView.
     */
    @OnClick({R.id.mail, R.id.main_edit, R.id.submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitForm();
                break;
            case R.id.mail:
                try {
                    Uri uri = Uri.parse("content://contacts/people");
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.main_edit:
                if (popupWindow != null) {
                    popupWindow.showAtLocation(baseView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * Requires name, phone, area text and details all to be non-empty before anything is written
     * to the model.
     */
    private void submitForm() {
        if (!AtCheckNull.editTextIsNull(nameEdit) && !AtCheckNull.editTextIsNull(phoneEdit)
                && !AtCheckNull.strIsNull(mainEdit.getText().toString()) &&
                !AtCheckNull.editTextIsNull(detailsEdit)) {
            // The loading indicator stays up until onGeocodeSearched dismisses it.
            showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
            addressModel.getTo().setName(nameEdit.getText().toString());
            addressModel.getTo().setMobile(phoneEdit.getText().toString());
            // The "||" prefix is the stored form that fillForm strips back out.
            addressModel.getTo().setAddress("||" + detailsEdit.getText().toString());
            // For example, area "ABD" plus details "No. 5 Road" gives the query "ABDNo. 5 Road",
            // restricted to cityName.
            String address = mainEdit.getText().toString() + detailsEdit.getText().toString();
            GeocodeQuery query = new GeocodeQuery(address, cityName);
            geocodeSearch.getFromLocationNameAsyn(query);
        } else {
            AtToast.ts("信息不完整哦");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the popup and pickers created in initPopup are not part of
        // this binding.
        unbinder.unbind();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        dismissLoading();
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                addressModel.getTo().setLat(address.getLatLonPoint().getLatitude());
                addressModel.getTo().setLng(address.getLatLonPoint().getLongitude());
                submitAddresses();
            } else {
                AtToast.ts("出错了哦");
            }
        } else {
            AtToast.ts("出错了哦");
        }
    }

    /**
     * 主要负责popupWindow描述的内容，一刷新
     */
    final void updateAddressText() {
        if (cityModel == null) {
            return;
        }
        addressModel.getTo().setAreaId(cityModel.getCitys().get(provinceIndex)
                .getCitys().get(cityIndex)
                .getCitys().get(districtIndex).getId());
        String provinceText = cityModel.getCitys().get(provinceIndex).getName();
        String cityText = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex)
                .getName();
        String districtText = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex)
                .getCitys().get(districtIndex).getName();
        // Kept so the next geocode query in submitForm is limited to this city.
        cityName = cityText;

        String areaText = cityText.contains(provinceText) ? cityText + districtText :
                (provinceText + cityText + districtText);
        mainEdit.setText(areaText);
    }


    /**
     * Sends the sender and recipient addresses as two calls zipped together, so the result fires
     * only when both have emitted. An error from either call goes to the error branch and toasts
     * its message.
     */
    private void submitAddresses() {
        showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
        AddressFromToModel.FromBean from = addressModel.getFrom();
        AddressFromToModel.ToBean to = addressModel.getTo();
        // Points are formatted as "longitude,latitude"; for example, lng 120.1 and lat 30.2 give
        // "120.1,30.2".
        String fromPoint = AtPhrase.from("{longitude},{latitude}").put("longitude", String.valueOf(from.getLng()))
                .put("latitude", String.valueOf(from.getLat())).format().toString();
        String toPoint = AtPhrase.from("{longitude},{latitude}").put("longitude", String.valueOf(to.getLng()))
                .put("latitude", String.valueOf(to.getLat())).format().toString();
        Observable.zip(ApiClient.getInstance().completeOrderInfo(orderId, Integer.valueOf(from.getAreaId()),
                from.getAddress(), from.getName(), from.getMobile(), fromPoint, "FROM"),
                ApiClient.getInstance().completeOrderInfo(orderId, Integer.valueOf(to.getAreaId()),
                        to.getAddress(), to.getName(), to.getMobile(), toPoint, "TO"),
                this::bothNotNull)
                .compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    dismissLoading();
                    // On success, the bus event notifies subscribers elsewhere that the order was
                    // completed, before the activity closes.
                    if (success) {
                        AtToast.ts("完善成功了哦");
                        AtRxBus.getRxBus().post(new PerfectAddressFinish());
                        getActivity().finish();
                    } else {
                        AtToast.ts("出错了哦，请稍后重试");
                    }
                }, e -> {
                    dismissLoading();
                    AtToast.ts(e.getMessage());
                });
    }

    /**
     * Waits on the city model, then looks up the district by id in the app database, its parent
     * city and that city's parent province. It uses the same province-dropping rule as
     * updateAddressText and sets cityName as a side effect.
     */
    Observable<String> loadAreaName(int areaId) {
        //根据区域id从本地库查出省市区并拼成完整地址
        return UserSessionManager.getInstance().observeCityModel().map(model -> {
            CityModel.ProvinceBean.CityBean.DistrictBean district = AtApp.getInstance().getDatabase()
                    .queryById(areaId, CityModel.ProvinceBean.CityBean.DistrictBean.class);
            String districtText = district.getName();
            CityModel.ProvinceBean.CityBean city = AtApp.getInstance().getDatabase()
                    .queryById(district.getParentId(), CityModel.ProvinceBean.CityBean.class);
            cityName = city.getName();
            CityModel.ProvinceBean province = AtApp.getInstance().getDatabase()
                    .queryById(city.getParentId(), CityModel.ProvinceBean.class);
            return city.getName().contains(province.getName()) ? city.getName() + districtText
                    : province.getName() + city.getName() + districtText;
        });
    }
}
