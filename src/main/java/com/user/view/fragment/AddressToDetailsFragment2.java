/*
 * Edits a recipient address, or creates a new one, and sends it to the server. On start it fills
 * the form from an address passed in the activity intent, if there is one. It also builds a
 * three-wheel province/city/district popup fed by the session's city model. The Submit button
 * geocodes the region plus details text through AMap, and onGeocodeSearched then calls the add or
 * update API with the resulting coordinates. The field `address` being non-null marks edit mode
 * and decides which call is made and where the chosen area id is stored.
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
import com.user.bus.AddressDetailsChangeBus;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.CityModel;
import com.user.model.network.AddressListModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressToDetailsFragment2 extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.base_view)
    LinearLayout baseView;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.mail)
    TextView mail;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.main_edit)
    TextView mainEdit;
    @BindView(R.id.details_edit)
    EditText detailsEdit;
    @BindView(R.id.submit)
    Button submit;

    @OnClick({R.id.mail, R.id.main_edit, R.id.submit})
    void onClick(View view) {
        // Request code 0 used for the contact picker is the one onActivityResult checks for.
        switch (view.getId()) {
            case R.id.mail:
                try {
                    Uri uri = Uri.parse("content://contacts/people");
                    Intent intent = new Intent("android.intent.action.PICK", uri);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.main_edit:
                // The popup exists only after initCityPicker has run in onActivityCreated, so a
                // click before that does nothing.
                if(popupWindow != null){
                    popupWindow.showAtLocation(baseView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.submit:
                geocodeAddress();
                break;
        }
    }

    /**
     * The three wheels map to the three levels of the city model: provinces, their cities, and
     * each city's districts.
     */
    WheelPicker provincePicker, cityPicker, districtPicker;
    PopupWindow popupWindow;
    private Unbinder unbinder;
    private TextView cancelView;
    private TextView okView;
    private View popupView;
    private String cityName;
    /**
     * The current wheel positions, used as indexes into the city model tree. Changing a higher
     * level resets the lower ones to 0, so the chain province→city→district always points at an
     * existing entry of the freshly loaded lists.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int districtIndex = 0;
    CityModel cityModel;
    /**
     * Holds the chosen district id for a new address only; in edit mode the id is written into
     * `address` instead.
     */
    private int areaId;
    private GeocodeSearch geocodeSearch;
    /**
     * Non-null only when an existing address arrived through the intent; it switches submit to the
     * update call.
     */
    private AddressListModel.DatasBean address;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityTitle();
        // Must run before loadProvinces, because setupPickers fills the wheels created here and
        // geocodeAddress needs the GeocodeSearch created here.
        initCityPicker();
        fillAddressFields();
        loadProvinces();
    }

    private void setActivityTitle() {
        getActivity().setTitle("收件地址");
    }

    private void initCityPicker() {
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The popup's content is inflated with no parent, since the PopupWindow owns it.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.view_address_to_switch, null);
        //点击取消或者是确定
        cancelView = ButterKnife.findById(popupView, R.id.switch_cancel);
        okView = ButterKnife.findById(popupView, R.id.switch_ok);
        //三个选项
        provincePicker = ButterKnife.findById(popupView, R.id.switch_province);
        cityPicker = ButterKnife.findById(popupView, R.id.switch_city);
        districtPicker = ButterKnife.findById(popupView, R.id.switch_district);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        popupWindow = new PopupWindow(popupView, -1, -2, true);
        // A background is set so that, together with setOutsideTouchable, touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.HomeFlyPopupWindowAnim);
        cancelView.setOnClickListener(v -> popupWindow.dismiss());
        okView.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Applies the wheel positions only on OK; Cancel leaves the previous choice in place.
            applySelectedArea();
        });
    }

    private void fillAddressFields() {
        Intent intent = getActivity().getIntent();
        // The bundle and the parcelable inside it are both stored under the same key.
        Bundle arg = intent.getBundleExtra("address_to_details_fragment");
        if (arg != null) {
            address = arg.getParcelable("address_to_details_fragment");
            if(address != null){
                nameEdit.setText(address.getName());
                mainEdit.setText(address.getAddressCityName());
                phoneEdit.setText(address.getMobile());
                String addressInfos = address.getAddress();
                // The stored address has the form "snippet|title|custom", the same layout
                // submitNewAddress writes. With a limit of 3, "a|b|Room 5" gives ["a", "b", "Room
                // 5"] and the details field shows "Room 5". A string with no bars gives a single
                // element, so the details field is left empty.
                String[] addressArr = addressInfos.split("\\|", 3);
                String text = null;
                if (addressArr.length == 3) {
                    text = AtPhrase.from("{details}").put("details", addressArr[2]).format().toString();
                } else {
                    text = AtPhrase.from("{details}").put("details", "").format().toString();
                }
                detailsEdit.setText(text);
                // Keeps the city for the geocode query, so an unchanged edit can be geocoded
                // without reopening the picker.
                cityName = address.getAddressCityName();
            }
        }
    }

    private void loadProvinces() {
        // Each emission replaces the model and rebuilds the wheels and their listeners. The
        // subscription ends when the view is destroyed.
        UserSessionManager.getInstance().observeCityModel()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    cityModel = model;
                    setupPickers(model);
                }, throwable -> AtLog.e(throwable.getMessage()));
    }

    // Fills the three wheels and re-fills the lower wheels whenever a higher one changes
    private void setupPickers(CityModel model) {
        // The province wheel omits the last entry of the list. Wheel positions still index
        // model.getCitys() directly, so position n is province n.
        Observable.from(model.getCitys().subList(0, model.getCitys().size() - 1))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(province -> province.getName())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> provincePicker.setData(list), throwable -> AtLog.e(throwable.getMessage()));
        // The first city and district lists use the current indexes, which are 0 on first load.
        Observable.from(model.getCitys().get(provinceIndex).getCitys())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(city -> city.getName())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> cityPicker.setData(list), throwable -> AtLog.e(throwable.getMessage()));
        Observable.from(model.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(district -> district.getName())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> districtPicker.setData(list), throwable -> AtLog.e(throwable.getMessage()));
        provincePicker.setOnItemSelectedListener((picker, data, position) -> {
            provinceIndex = position;
            cityIndex = 0;
            districtIndex = 0;
            // Both lower lists are read using the new province and the reset cityIndex of 0. The
            // selection reset runs after setData on the main thread, so the wheels show the first
            // city and district.
            Observable.from(model.getCitys().get(provinceIndex).getCitys())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .map(city -> city.getName())
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        cityPicker.setData(list);
                        cityPicker.setSelectedItemPosition(cityIndex);
                    }, throwable -> AtLog.e(throwable.getMessage()));
            Observable.from(model.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .map(district -> district.getName())
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        districtPicker.setData(list);
                        districtPicker.setSelectedItemPosition(districtIndex);
                    }, throwable -> AtLog.e(throwable.getMessage()));
        });
        cityPicker.setOnItemSelectedListener((picker, data, position) -> {
            cityIndex = position;
            districtIndex = 0;
            // The district selection is reset before and again after the new list arrives, so
            // districtIndex 0 matches what the wheel shows.
            districtPicker.setSelectedItemPosition(districtIndex);
            Observable.from(model.getCitys().get(provinceIndex).getCitys().get(cityIndex).getCitys())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .map(district -> district.getName())
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        districtPicker.setData(list);
                        districtPicker.setSelectedItemPosition(districtIndex);
                    }, throwable -> AtLog.e(throwable.getMessage()));
        });
        // Only records the position; nothing downstream depends on the district until OK is
        // pressed.
        districtPicker.setOnItemSelectedListener((picker, data, position) -> districtIndex = position);
    }

    final void applySelectedArea() {
        // Without a loaded model the indexes have nothing to resolve against, so OK does nothing.
        if (cityModel != null) {
            //得到选择行政区域的区域码
            if(address != null){
                address.setAreaId(cityModel.getCitys().get(provinceIndex)
                        .getCitys().get(cityIndex)
                        .getCitys().get(districtIndex).getId());
            }else{
                areaId = cityModel.getCitys().get(provinceIndex)
                        .getCitys().get(cityIndex)
                        .getCitys().get(districtIndex).getId();
            }
            String provinceName = cityModel.getCitys().get(provinceIndex).getName();
            String cityName = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getName();
            String districtName = cityModel.getCitys().get(provinceIndex)
                    .getCitys().get(cityIndex)
                    .getCitys().get(districtIndex).getName();
            this.cityName = cityName;
            String text = null;
            // Avoids repeating the province in the label. Province "Beijing", city "Beijing City",
            // district "Chaoyang" gives "Beijing CityChaoyang". Province "Guangdong", city
            // "Shenzhen", district "Nanshan" gives "GuangdongShenzhenNanshan".
            if(cityName.contains(provinceName)){
                text = cityName + districtName;
            }else{
                text = provinceName + cityName + districtName;
            }
            if(address != null){
                // In edit mode the label is also written back into the model, next to the area id
                // set above.
                address.setAddressCityName(text);
            }
            mainEdit.setText(text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_address_to_details, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, fragmentView);
        initView();
        return fragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // Only a null intent is rejected; the result code is not checked. This early
                // return also skips the super call.
                if (data == null) {
                    return;
                }
                try {
                    // Parse or query failures are printed and leave the name and phone fields
                    // unchanged.
                    String[] result = readContact(data.getData());
                    if (result != null) {
                        nameEdit.setText(result[0]);
                        phoneEdit.setText(result[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns {name, phone} from the first row of the picked contact and its first phone row.
     * Returns null when the contact query gives no cursor or no row. The phone stays null when the
     * phone query gives none.
     */
    private String[] readContact(Uri uri) {
        Cursor cursor = null;
        String[] result = null;
        String[] contact = new String[2];
        ContentResolver cr = getActivity().getContentResolver();
        cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {//转移到第一条
                // "display_name" and "_id" are the contacts table's name and row id; the id links
                // the contact to its phone rows.
                contact[0] = cursor.getString(cursor.getColumnIndex("display_name")); //取得联系人名字
                String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                // "contact_id=?" with the id as argument restricts the phone query to this
                // contact. "data1" in a phone row holds the number.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        "contact_id=?", new String[]{contactId}, null);
                if (phone != null) {
                    if (phone.moveToFirst()) {
                        contact[1] = phone.getString(phone.getColumnIndex("data1")); //取得电话号码
                    }
                    // The inner phone cursor is closed before the outer contact cursor.
                    phone.close();
                }
                result = contact;
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every @BindView field, so no view may be touched after this point.
        unbinder.unbind();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Hides the loading dialog shown by geocodeAddress, whether or not the lookup succeeded.
        dismissLoading();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first geocode match is used. The local name shadows the field, so the
                // edit-mode check uses this.address.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                if (this.address == null) {
                    submitNewAddress(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                } else {
                    submitAddressEdit(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                }
            } else {
                AtToast.ts("出错了哦");
            }
        } else {
            AtToast.ts("出错了哦");
        }
    }

    /**
     * Empty because only forward geocoding (address to coordinates) is requested in this class.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    private void geocodeAddress() {
        // All four fields must be non-empty; otherwise no geocode is started and a toast is shown
        // instead.
        if (!AtCheckNull.editTextIsNull(nameEdit) && !AtCheckNull.editTextIsNull(phoneEdit)
                && !AtCheckNull.strIsNull(mainEdit.getText().toString())
                && !AtCheckNull.editTextIsNull(detailsEdit)) {
            showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
            //通过手机地址查询经纬度  然后再给经纬度参数传给服务器
            String fullAddress = mainEdit.getText().toString() + detailsEdit.getText().toString();
            // The city name narrows the AMap search to that city. The reply arrives in
            // onGeocodeSearched.
            geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(fullAddress, cityName));
        } else {
            AtToast.ts("信息不完全哦");
        }
    }

    private void submitNewAddress(double latitude, double longitude) {
        showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
        // The snippet and title parts are empty, so details "Room 5" is stored as "||Room 5",
        // which fillAddressFields splits back out.
        String address = AtPhrase.from("{snippet}|{title}|{custom}")
                .put("snippet", "")
                .put("title", "")
                .put("custom", detailsEdit.getText().toString())
                .format().toString();
        // Longitude is passed before latitude. The area id is the one chosen in the picker, and
        // "TO" is the fixed type argument.
        ApiClient.getInstance().addExpressAddress(phoneEdit.getText().toString(),
                nameEdit.getText().toString(),
                String.valueOf(longitude),
                String.valueOf(latitude),
                address,
                areaId,
                "TO")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    // Posts a change event on the app bus for other subscribers, then closes this
                    // screen.
                    AtRxBus.getRxBus().post(new AddressDetailsChangeBus());
                    getActivity().finish();
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    private void submitAddressEdit(double latitude, double longitude) {
        showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
        String address = AtPhrase.from("{snippet}|{title}|{custom}")
                .put("snippet", "")
                .put("title", "")
                .put("custom", detailsEdit.getText().toString())
                .format().toString();
        // Sends the edited address's own id and area id; the area id holds a new picker choice if
        // applySelectedArea ran.
        ApiClient.getInstance().updateExpressAddress(this.address.getId(),
                phoneEdit.getText().toString(),
                nameEdit.getText().toString(),
                String.valueOf(longitude),
                String.valueOf(latitude),
                address,
                this.address.getAreaId(),
                "TO")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    AtToast.ts(result.getInfo());
                    AtRxBus.getRxBus().post(new AddressDetailsChangeBus());
                    getActivity().finish();
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

}
