/*
 * Screen for completing a sender address before the recipient step. When the activity is created,
 * it reads an order id from the intent, fetches the order's from/to addresses and fills the name,
 * phone, main-address and detail views; if the id is empty it shows a toast and closes the
 * activity. Submitting stores the edited name, rebuilds the sender address string with the edited
 * detail, and navigates to prefect_address_to_fragment with the order id and the whole modified
 * model. Any PerfectAddressFinish event posted on the bus closes this activity.
 */
package com.user.view.fragment;

import android.os.Bundle;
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

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.PerfectAddressFinish;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.AddressFromToModel;
import com.user.util.helper.Navigator;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 完善寄件地址
 */

public class PerfectAddressFromFragment extends BaseFragment {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.main_edit)
    TextView mainEdit;
    @BindView(R.id.details_edit)
    EditText detailsEdit;
    @BindView(R.id.submit)
    Button submit;
    private Unbinder unbinder;
    /**
     * Read from the intent, set again by loadAddress, and forwarded to the next screen on submit.
     */
    private String orderId;

    private void setPageTitle() {
        getActivity().setTitle("完善寄件地址");
    }

    /**
     * Every showLoading is matched by dismissLoading on both the success and the error path, and
     * the request is tied to the fragment lifecycle through bindToLifecycle.
     */
    private void loadAddress(String orderId) {
        showLoading(LocationStrings.LOADING_MESSAGE);
        this.orderId = orderId;
        ApiClient.getInstance()
                .getAddressFromTo(orderId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressFromToModel -> {
                    // Kept so onClick can edit and forward this same model; until it is set,
                    // onClick does nothing.
                    addressModel = addressFromToModel;
                    AtPhrase.from("{name}").put("name", addressModel.getFrom().getName()).into(nameEdit);
                    phoneEdit.setText(addressModel.getFrom().getMobile());
                    // 地址格式为 snippet|title|custom，custom 可能缺省
                    String[] addressParts = new String[3];
                    // The limit of 3 keeps any further '|' in the third part: "A|B" gives main "B"
                    // with empty details, while "A|B|C|D" gives details "C|D".
                    String[] splitAddress = addressModel.getFrom().getAddress().split("\\|", 3);
                    // With two parts there is no custom detail, and the empty string leaves the
                    // details field blank.
                    if (splitAddress.length == 2) {
                        addressParts[0] = splitAddress[0];
                        addressParts[1] = splitAddress[1];
                        addressParts[2] = "";
                    } else {
                        addressParts[0] = splitAddress[0];
                        addressParts[1] = splitAddress[1];
                        addressParts[2] = splitAddress[2];
                    }
                    // Only the title and custom parts are shown; the snippet stays in the model
                    // and is reused on submit.
                    AtPhrase.from("{address}").put("address", addressParts[1]).into(mainEdit);
                    AtPhrase.from("{details}").put("details", addressParts[2]).into(detailsEdit);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    private void readIntentArgs() {
        // Without this bundle nothing loads and the fields stay empty.
        Bundle bundle = getActivity().getIntent().getBundleExtra("prefect_address_from_fragment");
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            if (!AtCheckNull.strIsNull(orderId)) {
                loadAddress(orderId);
            } else {
                AtToast.ts("出错了哦，请稍后再试");
                getActivity().finish();
            }
        }
    }
    // 监听完善地址完毕，关闭当前页面
    private void subscribeFinishEvent() {
        AtRxBus.getRxBus()
                .toObservable(PerfectAddressFinish.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(perfectAddressFinish -> getActivity().finish());
    }
    /**
     * Null until loadAddress succeeds; onClick changes this instance in place before passing it
     * on.
     */
    AddressFromToModel addressModel;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageTitle();
        readIntentArgs();
        subscribeFinishEvent();
    }

    @OnClick(R.id.submit)
    void onClick() {
        // Taps made before the address has loaded are ignored.
        if (addressModel == null) {
            return;
        }
        // Name and details must both be non-empty according to AtCheckNull.editTextIsNull;
        // otherwise a toast is shown.
        if (!AtCheckNull.editTextIsNull(nameEdit) && !AtCheckNull.editTextIsNull(detailsEdit)) {
            addressModel.getFrom().setName(nameEdit.getText().toString());

            // 获取address
            String address = addressModel.getFrom().getAddress();
            /**
             * 注意，split接收的是个正则表达式，就是说其实是以正则表达式来匹配的。所以有些特殊符号，前面要加上反义符，例如，
             * String.split(".");这样写，去分析是不行的。因为“ . ”在正则表达式中，表示任何字符。 String.split("|");结果和上面一样
             * 。要写成 String.split("\\|");
             * 正则表达式：指定字符中使用的
             * "$()*+.[]?\^{},|"
             */
            String addressElements[] = address.split("\\|");
            // Keeps the stored snippet and title and replaces the custom part, so a stored
            // "A|B|old" with details "new" becomes "A|B|new". This split has no limit, but only
            // the first two elements are used.
            String finalAddress = AtPhrase.from("{snippet}|{title}|{custom}")
                    .put("snippet", addressElements[0])
                    .put("title", addressElements[1])
                    .put("custom", detailsEdit.getText().toString())
                    .format().toString();
            // Because the model is changed in place, a second submit after returning splits the
            // new string and still reuses the same snippet and title.
            addressModel.getFrom().setAddress(finalAddress);

            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putParcelable("addressFromToModel", addressModel);
            // The next screen gets the edited model as a Parcelable together with the order id.
            Navigator.getInstance().navigate(getActivity(), "prefect_address_to_fragment", bundle);
        } else {
            AtToast.ts("信息不完整哦");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_perfect_address_from, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initToolbarElevation();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are nulled here; the finish-event subscription ends at the same
        // DESTROY_VIEW event.
        unbinder.unbind();
    }
}
