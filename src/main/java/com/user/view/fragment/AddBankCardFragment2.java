/*
 * Form for adding a bank card or editing an existing one: the user picks a bank from a list
 * fetched over the network, picks a province and city on two wheel pickers shown with a circular
 * reveal, and types a card number. onActivityCreated starts three independent asynchronous loads
 * (city tree, user info, bank list) and then fills the fields from an intent bundle when an
 * existing card is being edited. Fields carry the shared state between these paths: bankId comes
 * from the bank dialog or the bundle, openCityId from the pickers or the bundle, and provinceIndex
 * and cityIndex from the wheels. A successful submit posts a BankCardChangeBus event and closes
 * the activity.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtCheckNum;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.bus.BankCardChangeBus;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.local.CityModel;
import com.user.model.local.UserInfoModel;
import com.user.model.network.BankCardListModel;
import com.user.model.network.BankListModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.base.BaseFragment;
import com.zhy.android.percent.support.PercentFrameLayout;

import io.codetail.animation.ViewAnimationUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankCardFragment2 extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.person_name_edit) TextView personNameEdit;
    @BindView(R.id.bank_type_edit) TextView bankTypeEdit;
    @BindView(R.id.bank_num_edit) EditText bankNumEdit;
    @BindView(R.id.bank_city_edit) TextView bankCityEdit;
    @BindView(R.id.add_bank_card) Button addBankCard;
    @BindView(R.id.switch_cancel) TextView switchCancel;
    @BindView(R.id.switch_title) TextView switchTitle;
    @BindView(R.id.switch_ok) TextView switchOk;
    @BindView(R.id.switch_province) WheelPicker switchProvince;
    @BindView(R.id.switch_city) WheelPicker switchCity;
    @BindView(R.id.switch_address_view) PercentFrameLayout switchAddressView;
    /**
     * City tree assigned on the io thread by loadCities; updateCityText does nothing while it is
     * still null.
     */
    CityModel cityModel;
    /**
     * provinceIndex and cityIndex mirror the wheel positions; both start at 0, and any province
     * change resets cityIndex to 0.
     */
    int provinceIndex;
    int cityIndex;
    UserInfoModel.UserBean userBean;
    List<BankListModel.DatasBean> bankList;
    /**
     * Id of the chosen bank; submitBankCard refuses to send while it is missing.
     */
    String bankId;
    /**
     * Id of the chosen city, sent with both add and update requests; updateCityText writes it
     * together with the city text.
     */
    private Integer openCityId;
    /**
     * Non-null means edit mode, so the submit sends this card's id through updateBankCard.
     */
    private BankCardListModel.DatasBean bankCard;

    /**
     * One handler serves all five clickable views, switching on the id. A bank tap with no list
     * yet shows a toast and retries loadBanks instead of opening the dialog. The city field hides
     * the soft keyboard first. Cancel hides the pickers and leaves the city text alone, while OK
     * hides them and then writes the chosen city.
     */
    @OnClick({R.id.bank_type_edit, R.id.bank_city_edit, R.id.add_bank_card, R.id.switch_cancel, R.id.switch_ok})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_type_edit:
                if (bankList == null) {
                    AtToast.ts("银行列表获取失败,请稍后重试哦");
                    loadBanks();
                } else {
                    showBankPicker();
                }
                break;
            case R.id.bank_city_edit:
                ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(bankNumEdit.getWindowToken(), 0);
                animateAddressView(true, false);
                break;
            case R.id.add_bank_card:
                submitBankCard();
                break;
            case R.id.switch_cancel:
                animateAddressView(false, false);
                break;
            case R.id.switch_ok:
                animateAddressView(false, true);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The three loads below run in parallel with no ordering between their results, while
        // restoreCardFromIntent runs at once on this thread.
        super.onActivityCreated(savedInstanceState);
        loadCities();
        loadUserInfo();
        loadBanks();
        initTitle();
        restoreCardFromIntent();
    }

    private void initTitle() {
        getActivity().setTitle("绑定银行卡");
    }

    /**
     * Fills the province wheel with the names of every entry of getCitys except the last, because
     * subList stops at size - 1, and fills the city wheel with the cities of the current
     * provinceIndex. An empty top-level list makes subList(0, -1) throw.
     */
    private void setupCityPickers(final CityModel cityModel) {
        Observable.from(cityModel.getCitys().subList(0, cityModel.getCitys().size() - 1))
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .map(province -> province.getName())
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(names -> switchProvince.setData(names), throwable -> AtLog.e(throwable.getMessage()));
        Observable.from(cityModel.getCitys().get(provinceIndex).getCitys())
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .map(city -> city.getName())
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(names -> switchCity.setData(names), throwable -> AtLog.e(throwable.getMessage()));
        // Choosing a province resets cityIndex to 0, reloads the city wheel and selects its first
        // row, so the wheel and cityIndex agree. For example, moving from province 2, city 5 to
        // province 3 leaves cityIndex at 0 and the wheel on province 3's first city.
        switchProvince.setOnItemSelectedListener((picker, data, position) -> {
            provinceIndex = position;
            cityIndex = 0;
            // Reload the cities of the newly selected province
            Observable.from(cityModel.getCitys().get(provinceIndex).getCitys())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(city -> city.getName())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> {
                    switchCity.setData(names);
                    switchCity.setSelectedItemPosition(cityIndex);
                }, throwable -> AtLog.e(throwable.getMessage()));
        });
        switchCity.setOnItemSelectedListener((picker, data, position) -> cityIndex = position);
    }

    /**
     * Reveals or hides the picker panel with a circular animation centred at half of getRight and
     * 36dp above the bottom edge, using as radius the distance to the farthest corner. For a
     * 1080x800 panel at left 0 and density 3, 36dp is 108px, so cx = 540 and cy = 692. That gives
     * w = 540, h = 692 and a radius of about 877.8.
     */
    private void animateAddressView(boolean show, boolean updateCity) {
        View view = switchAddressView;
        // A show request for a panel that is already visible is ignored, but a hide request always
        // animates, even when the panel is already hidden.
        if (show && view.getVisibility() == View.VISIBLE)
            return;
        else {
            int cornerRadius = AtScreen.dp2px(36.0F);
            int cx = view.getRight() / 2;
            int cy = view.getBottom() - cornerRadius;
            int w, h;
            w = Math.max(cx, view.getWidth() - cx);
            h = Math.max(cy, view.getHeight() - cy);
            float radius = (float)Math.hypot(w, h);
            Animator animator = null;
            if (show) {
                animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0F, radius);
            } else {
                animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0.0F);
            }
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(320L);
            // The panel becomes visible when a reveal starts so it can be seen growing. When
            // hiding, it stays visible until the shrink ends, and only then is the city text
            // written, if OK was pressed.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (show) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!show) {
                        view.setVisibility(View.INVISIBLE);
                        if (updateCity) {
                            updateCityText();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * cityModel is assigned in doOnNext on the io thread before the main-thread subscriber builds
     * the pickers. The loading indicator is dismissed on both success and error, and an error
     * leaves the wheels without data.
     */
    private void loadCities() {
        switchTitle.setText("请选择您的开卡城市");
        showLoading(LocationStrings.LOADING_MESSAGE);
        UserSessionManager.getInstance()
            .observeCityModel()
            .compose(this.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .doOnNext(model -> cityModel = model)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                setupCityPickers(model);
                dismissLoading();
            }, throwable -> dismissLoading());
    }

    /**
     * Prefills the holder name with the user's name whenever that name is non-empty.
     */
    private void loadUserInfo() {
        UserSessionManager.getInstance()
            .observeUserInfo()
            .compose(this.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .doOnNext(bean -> userBean = bean)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bean -> {
                if (!AtCheckNull.strIsNull(bean.getName())) {
                    personNameEdit.setText(bean.getName());
                }
            }, throwable -> AtLog.e(throwable.getMessage()));
    }

    /**
     * The filter drops null or empty bank lists, so bankList stays null and the next bank tap
     * retries the load; a request error shows its message as a toast.
     */
    private void loadBanks() {
        ApiClient.getInstance()
            .getBankList()
            .compose(this.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .filter(model -> model.getDatas() != null && model.getDatas().size() > 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> bankList = model.getDatas(), throwable -> AtToast.ts(throwable.getMessage()));
    }

    /**
     * Edit mode: the bundle extra and the parcelable inside it share the key
     * add_bank_card_fragment. The card's holder name, bank name, city, bank id and city id are
     * copied into the form, but the card number is not, so it has to be typed again.
     */
    private void restoreCardFromIntent() {
        Bundle bundle = this.getActivity().getIntent().getBundleExtra("add_bank_card_fragment");
        if (bundle != null) {
            bankCard = bundle.getParcelable("add_bank_card_fragment");
            if (bankCard != null) {
                personNameEdit.setText(bankCard.getName());
                bankTypeEdit.setText(bankCard.getBankName());
                bankCityEdit.setText(bankCard.getCityName());
                bankId = bankCard.getBankId();
                openCityId = Integer.valueOf(bankCard.getOpenCityId());
            }
        }
    }

    /**
     * Bank names are laid out in list order, so the tapped index maps straight back to bankList
     * for the id.
     */
    private void showBankPicker() {
        String[] bankNames = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            bankNames[i] = bankList.get(i).getName();
        }
        new AlertDialog.Builder(getActivity()).setTitle("开户银行")
            .setItems(bankNames, (dialog, which) -> {
                bankId = bankList.get(which).getId();
                bankTypeEdit.setText(bankNames[which]);
            }).show();
    }

    /**
     * Checks run in order: number, bank id and city text must be present, then the number must
     * pass AtCheckNum.checkBankCard; loading is shown only after both checks pass. A non-null
     * bankCard sends updateBankCard with that card's id, and otherwise addBankCard is sent. On
     * success either path dismisses loading, toasts the server's info, posts BankCardChangeBus(1)
     * so listeners can refresh and finishes the activity. On error it dismisses loading and toasts
     * the message.
     */
    private void submitBankCard() {
        if (AtCheckNull.editTextIsNull(bankNumEdit)
            || AtCheckNull.strIsNull(bankId)
            || AtCheckNull.strIsNull(bankCityEdit.getText().toString())) {
            AtToast.ts("信息不完整哦");
        } else if (!AtCheckNum.checkBankCard(bankNumEdit.getText().toString())) {
            AtToast.ts("银行卡号不正确哦");
        } else {
            showLoading(LocationStrings.LOADING_MESSAGE);
            if (bankCard != null) {
                ApiClient.getInstance()
                    .updateBankCard(bankNumEdit.getText().toString(), bankId, openCityId, bankCard.getId())
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dismissLoading();
                        AtToast.ts(result.getInfo());
                        AtRxBus.getRxBus().post(new BankCardChangeBus(1));
                        getActivity().finish();
                    }, throwable -> {
                        dismissLoading();
                        AtToast.ts(throwable.getMessage());
                    });
            } else {
                ApiClient.getInstance()
                    .addBankCard(bankNumEdit.getText().toString(), bankId, openCityId)
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dismissLoading();
                        AtToast.ts(result.getInfo());
                        AtRxBus.getRxBus().post(new BankCardChangeBus(1));
                        getActivity().finish();
                    }, throwable -> {
                        dismissLoading();
                        AtToast.ts(throwable.getMessage());
                    });
            }
        }
    }

    /**
     * Builds the label from the current wheel indices and records that city's id. The province
     * name is put in front unless the city name already contains it: province "Hubei" with city
     * "Wuhan" shows "HubeiWuhan", while "Beijing" with "Beijing City" shows "Beijing City".
     */
    private void updateCityText() {
        if (cityModel != null) {
            String province = cityModel.getCitys().get(provinceIndex).getName();
            String city = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getName();
            openCityId = cityModel.getCitys().get(provinceIndex).getCitys().get(cityIndex).getId();
            String bankCity = city.contains(province) ? city : province + city;
            bankCityEdit.setText(bankCity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, before onActivityCreated, because every load and restore step
        // writes to bound views.
        ViewGroup contentView = (ViewGroup)inflater.inflate(R.layout.fragment_add_bank_card2, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initToolbarElevation();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view and detaches the click listeners.
        unbinder.unbind();
    }
}
