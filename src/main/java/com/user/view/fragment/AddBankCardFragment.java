/*
 * Screen for binding a bank card. Once the activity exists it requests the city tree, the user's
 * profile and the bank list, and stores each result when its observer's onNext runs. The bank is
 * picked from a dialog, which sets bankId. The city is picked on two wheel pickers inside a panel
 * that opens and closes with a circular reveal; only OK copies the working wheel indices into the
 * confirmed ones and fills the city text. Submit checks every field, looks up province and city
 * ids from cityData by the confirmed indices, sends the request, posts BankCardChanged and
 * finishes the activity.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtCheckNum;
import com.base.support.utils.AtScreen;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.bus.BankCardChanged;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.CityData;
import com.user.model.local.UserInfoData;
import com.user.model.network.BankListData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.http.AddBankSend;
import com.user.network.account.AddressApi;
import com.user.network.account.UserApi;
import com.user.network.bank.ApiClient;
import com.user.view.base.BaseFragment;

import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描　述： 添加银行卡
 */

public class AddBankCardFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private Unbinder unbinder;
    @BindView(R.id.person_name_edit)
    TextView personNameEdit;
    @BindView(R.id.bank_num_edit)
    EditText bankNumEdit;
    @BindView(R.id.bank_type_edit)
    TextView bankTypeEdit;
    @BindView(R.id.bank_city_edit)
    TextView bankCityEdit;
    @BindView(R.id.add_bank_card)
    Button addBankCard;
    @BindView(R.id.switch_province)
    WheelPicker switchProvince;
    @BindView(R.id.switch_city)
    WheelPicker switchCity;
    @BindView(R.id.switch_city_view_r)
    RelativeLayout switchCityViewR;


    @BindView(R.id.switch_city_title)
    TextView switchCityTitle;
    @BindView(R.id.switch_city_cancel)
    TextView switchCityCancel;
    @BindView(R.id.switch_city_ok)
    TextView switchCityOk;

    /**
     * Stays null until getCityList delivers; while null, tapping the city field shows an error and
     * retries instead of opening the panel.
     */
    private CityData cityData;
    /**
     * Null until the bank list arrives; tapping the bank field while null retries the load.
     */
    private List<BankListData.BankListBean> bankList;
    /**
     * Set only by the bank dialog; submit refuses while it is empty.
     */
    private String bankId;
    /**
     * Working selection tracked by the wheel listeners and reset to 0 each time the panel opens.
     */
    private int provinceIndex;
    private int cityIndex;
    /**
     * Copied from the working indices only when OK closes the panel, so Cancel keeps the last
     * confirmed choice; submit reads these, not the working pair.
     */
    private int confirmedProvinceIndex;
    private int confirmedCityIndex;


    public AddBankCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
        // Binding must run before initView so that the @BindView fields are already filled when it
        // uses them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each call only starts a request; the fields it fills stay null or empty until its onNext
        // runs.
        loadCityData();
        loadUserInfo();
        loadBankList();
        initTitle();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        getActivity().setTitle("绑定银行卡");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 加载开户城市
     */
    private void loadCityData() {
        switchCityTitle.setText("请选择您的开卡城市");
        // This loading indicator is dismissed only in this request's onNext or onError; the other
        // two loads neither show nor dismiss one.
        showLoading(LoadingMessages.LOADING);
        AddressApi.getInstance().getCityList()
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<CityData>() {
                    @Override
                    public void onError(Throwable e) {
                        // cityData keeps its old value here, so if it was null the next tap on the
                        // city field reloads it.
                        dismissLoading();
                        AtT.ts("啊哦出错了，请稍后重试哦");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CityData cityData) {
                        dismissLoading();
                        AddBankCardFragment.this.cityData = cityData;
                    }
                });
    }

    /**
     * 加载开户行
     */
    private void loadBankList() {
        ApiClient.getInstance().getBankList()
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<BankListData>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure bankList stays null and is requested again from the bank
                        // field's click.
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BankListData bankListData) {
                        AddBankCardFragment.this.bankList = bankListData.getBankList();
                    }
                });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        UserApi.getInstance().getUserInfo()
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<UserInfoData>() {
                    @Override
                    public void onError(Throwable e) {
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfoData userInfoData) {
                        // Only a non-empty name overwrites the field, so a user without a stored
                        // name keeps whatever the field already shows.
                        if (!AtCheckNull.strIsNull(userInfoData.getName())) {
                            personNameEdit.setText(userInfoData.getName());

                        }
                    }
                });
    }

    @OnClick({R.id.bank_type_edit, R.id.bank_city_edit, R.id.add_bank_card, R.id.switch_city_cancel, R.id.switch_city_ok})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_type_edit:
                if (bankList == null) {
                    AtT.ts("银行列表获取失败,请稍后重试哦");
                    loadBankList();
                } else {
                    showBankDialog();
                }
                break;
            case R.id.bank_city_edit:
                // Hides the soft keyboard opened from the card number field before the city panel
                // is shown.
                InputMethodManager imm = (InputMethodManager) AtApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(bankNumEdit)) {
                    imm.hideSoftInputFromWindow(bankNumEdit.getWindowToken(), 0);

                }
                if (cityData == null) {
                    AtT.ts("啊哦出错了，请稍后重试哦");
                    loadCityData();
                } else {
                    // Passing true only opens the panel; the call returns at once if the panel is
                    // already visible.
                    animateCityPanel(true, false);
                }
                break;
            case R.id.add_bank_card:
                submitBankCard();
                break;
            case R.id.switch_city_cancel:
                // Closing without OK leaves both the city text and the confirmed indices
                // unchanged.
                animateCityPanel(false, false);
                break;
            case R.id.switch_city_ok:
                animateCityPanel(false, true);
                break;
        }
    }

    /**
     * 提交银行卡信息
     */
    private void submitBankCard() {
        // All four must be non-empty; bankId stands in for the bank text because only the dialog
        // sets both together.
        if (!AtCheckNull.strIsNull(personNameEdit.getText().toString())
                && !AtCheckNull.editTextIsNull(bankNumEdit)
                && !AtCheckNull.strIsNull(bankId)
                && !AtCheckNull.strIsNull(bankCityEdit.getText().toString())) {
            // The card number gets its own check after the emptiness test, so an incomplete form
            // reports missing information before a bad number.
            if (AtCheckNum.checkBankCard(bankNumEdit.getText().toString())) {
                // Dismissed in either onNext or onError below.
                showLoading(LoadingMessages.LOADING);
                AddBankSend bankSend = new AddBankSend();
                bankSend.setName(personNameEdit.getText().toString());
                bankSend.setBankId(bankId);
                bankSend.setCardNum(bankNumEdit.getText().toString());
                // The ids come from the wheel indices confirmed with OK. bankCityEdit is filled only
                // through OK, so a non-empty city text means a selection was confirmed.
                bankSend.setProvId(String.valueOf(cityData.getList().get(confirmedProvinceIndex).getId()));
                bankSend.setBankCityId(String.valueOf(cityData.getList().get(confirmedProvinceIndex).getSub().get(confirmedCityIndex).getId()));
                ApiClient.getInstance().addBankCard(bankSend)
                        .a(bindToLifecycle())
                        .b(b.h.a_2.b())
                        .a(b.a.b.a_2.a())
                        .b(new i_2<SingleResponseData>() {
                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                AtT.ts(e.getMessage());
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(SingleResponseData singleResponseData) {
                                dismissLoading();
                                AtT.ts("绑定银行卡成功了耶");
                                // Posts BankCardChanged with 1 on the app bus before finishing, so
                                // that listeners receive the event while this activity is still
                                // open.
                                AtRxBus.getRxBus().post(new BankCardChanged(1));
                                getActivity().finish();
                            }
                        });
            } else {
                AtT.ts("银行卡号不正确哦");
            }
        } else {
            AtT.ts("信息不完整哦");
        }
    }

    /**
     * Runs each time the panel starts to open, so the working indices go back to 0 and both wheels
     * are rebuilt from cityData. The placeholder lists stay hidden until the real lists arrive and
     * the wheels are made visible.
     */
    private void initWheelPickers() {
        provinceIndex = 0;
        cityIndex = 0;
        switchProvince.setVisibility(View.INVISIBLE);
        switchCity.setVisibility(View.INVISIBLE);
        List<String> provinces = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        provinces.add("北京");
        cities.add("北京市");
        switchProvince.setData(provinces);
        switchCity.setData(cities);
        // The chain turns cityData's provinces into their names and hands the resulting list to
        // the province wheel, then shows it.
        b.c_2.a(cityData.getList())
                .a(bindToLifecycle())
                .d(CityData.ListBean::getName)
                .g()
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(provinceNames -> {
                    switchProvince.setData(provinceNames);
                    switchProvince.setVisibility(View.VISIBLE);
                });
        // 默认显示北京下属的城市
        b.c_2.a(cityData.getList())
                .a(bindToLifecycle())
                .b(bean -> "北京".contains(bean.getName()) || bean.getName().contains("北京"))
                .c(bean -> b.c_2.a(bean.getSub()))
                .d(CityData.ListBean.SubBean::getName)
                .g()
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(cityNames -> {
                    switchCity.setData(cityNames);
                    switchCity.setVisibility(View.VISIBLE);
                    dismissLoading();
                });
        // Choosing a province records its wheel position, resets the city index and rebuilds the
        // city wheel from the provinces whose names match the chosen text in either direction.
        switchProvince.setOnItemSelectedListener((picker, data, position) -> {
            provinceIndex = position;
            cityIndex = 0;
            b.c_2.a(cityData.getList())
                    .a(bindToLifecycle())
                    .b(bean -> ((String) data).contains(bean.getName()) || bean.getName().contains((String) data))
                    .c(bean -> b.c_2.a(bean.getSub()))
                    .d(CityData.ListBean.SubBean::getName)
                    .g()
                    .b(b.h.a_2.b())
                    .a(b.a.b.a_2.a())
                    .b(cityNames -> {
                        switchCity.setData(cityNames);
                        switchCity.setSelectedItemPosition(0);
                        // Set to 0 again once the new list arrives, so that the index matches the
                        // wheel reset to position 0 on the line above.
                        cityIndex = 0;
                    });
        });
        switchCity.setOnItemSelectedListener((picker, data, position) -> {
            cityIndex = position;
        });
    }


    private void showBankDialog() {
        // The names array follows bankList's order, so the dialog's which index selects the
        // matching bankId.
        final String bankNames[] = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            bankNames[i] = bankList.get(i).getBankName();
        }
        new android.support.v7.a.d_2.a_2(getActivity())
                .a("开户银行")
                .a(bankNames, (dialog, which) -> {
                    bankId = bankList.get(which).getBankId();
                    bankTypeEdit.setText(bankNames[which]);
                })
                .c();
    }

    /**
     * @param animate 显示动画
     * @param isOk    true 更新文本
     *                false 直接关闭
     */
    private void animateCityPanel(final boolean animate, final boolean isOk) {
        final View view = switchCityViewR;
        // Only opening is guarded; a close request always runs its shrinking animation.
        if (animate && view.getVisibility() == View.VISIBLE) {
            return;
        }
        // The reveal centre sits halfway across and 36dp above the bottom, and the radius reaches
        // the farthest corner. With left and top at 0, a 1080x800 view and 36dp = 108px, cX=540
        // and cY=692, so the radius is hypot(540, 692) ≈ 878.
        float dis = AtScreen.dp2px(36.0F);
        int cX = view.getRight() / 2;
        int cY = ((int) (view.getBottom() - dis));
        float finalRadius = (float) Math.hypot(Math.max(cX, view.getWidth() - cX), Math.max(cY, view.getHeight() - cY));
        final Animator animator;
        if (animate) {
            // Opening grows the circle from 0 to the full radius; closing shrinks it back to 0.
            animator = ViewAnimationUtils.createCircularReveal(view, cX, cY, 0f, finalRadius);
        } else {
            animator = ViewAnimationUtils.createCircularReveal(view, cX, cY, finalRadius, 0f);
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(320L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel must be visible when an opening reveal starts, or nothing is seen
                // growing; the wheels are refilled at the same moment.
                if (animate) {
                    view.setVisibility(View.VISIBLE);
                    initWheelPickers();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Closing hides the panel only once the shrink ends, and only the OK path then
                // writes the city text.
                if (!animate) {
                    view.setVisibility(View.INVISIBLE);
                    if (isOk) {
                        updateBankCityText();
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


    /**
     * Commits the working indices as confirmed and shows the chosen place: a city name that
     * already contains its province name is used alone, e.g. "北京市" under "北京"; otherwise the two
     * are joined, e.g. "广东" and "广州" give "广东广州".
     */
    private void updateBankCityText() {
        confirmedProvinceIndex = provinceIndex;
        confirmedCityIndex = cityIndex;
        CityData.ListBean listBean1 = cityData.getList().get(provinceIndex);
        CityData.ListBean.SubBean subBean1 = cityData.getList().get(provinceIndex).getSub().get(cityIndex);
        String cityName;
        if (subBean1.getName().contains(listBean1.getName())) {
            cityName = subBean1.getName();
        } else {
            cityName = listBean1.getName() + subBean1.getName();
        }
        bankCityEdit.setText(cityName);
    }

}
