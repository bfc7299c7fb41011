/*
 * Shows the waiting-for-pickup screen for one order, using a PickCodeIntent read from the host
 * activity's intent to fill in the courier's picture, name and company. The user can step the
 * parcel weight up or down and sees a live fee estimate. Submitting the entered code posts the
 * order id, code, weight and price, then opens PayActivity. The options menu can dial the service
 * phone or confirm cancelling the order, and a successful cancel posts a PayChange on the bus. Any
 * PayChange received while the view exists finishes the activity. Views are bound in onCreateView
 * before onActivityCreated reads the intent, because showPickInfo writes into those views.
 */
package com.user.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.widget.AtT;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.bus.PayChange;
import com.user.common.ui.LoadingMessages;
import com.user.model.intent.PickCodeIntent;
import com.user.model.network.SingleResponseData;
import com.user.model.send.http.GetPickCodeSend;
import com.user.model.send.http.PickCodeSend;
import com.user.network.api.ApiClient;
import com.user.network.api.OrderApiClient;
import com.user.network.config.ServerConfig;
import com.user.utils.helper.Delay;
import com.user.utils.helper.Router;
import com.user.view.activity.PayActivity;
import com.user.view.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class PickCodeFragment extends BaseFragment {

    /**
     * Read once when the fragment is constructed; only the customer menu item uses it.
     */
    private String customerPhone = ServerConfig.getInstance().getServicePhone();
    /**
     * Parcel weight in whole units, shared by the stepper buttons, updateWeight and
     * submitPickCode; the subtract button never takes it below 1.
     */
    private int weight = 1;
    /**
     * Set by readIntentArgs; the click handlers and the network calls read the order and courier
     * data from it.
     */
    private PickCodeIntent pickIntent;
    /**
     * Released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_com)
    TextView userCom;
    @BindView(R.id.user_phone)
    IconTextView userPhone;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.user_official)
    TextView userOfficial;
    @BindView(R.id.weight_sub)
    IconTextView weightSub;
    @BindView(R.id.weight_num)
    TextView weightNum;
    @BindView(R.id.weight_add)
    IconTextView weightAdd;
    @BindView(R.id.pick_code)
    EditText pickCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.pick_code_rules)
    IconTextView pickCodeRules;

    /**
     * 初始化根节点
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater
                .inflate(R.layout.fragment_pick_code, container, false);
        // Binding must happen before initView and before onActivityCreated, since both work on the
        // bound fields.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * 页面初始化
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageTitle();
        enableOptionsMenu();
        // The intent is read after the title and menu are set, and it fills the bound views, so it
        // must run after onCreateView.
        readIntentArgs();
        observePayChange();
    }

    /**
     * 页面标题
     */
    private void setPageTitle() {
        getActivity().setTitle("等待取件");
    }

    /**
     * 启动菜单
     */
    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    /**
     * 读取 Intent
     */
    private void readIntentArgs() {

        final Intent intent = getActivity().getIntent();
        // The bundle is stored under the key "pick_code_fragment", and the parcelable inside it
        // uses the same key.
        final Bundle bundle = intent.getBundleExtra("pick_code_fragment");

        // A missing bundle or a missing parcelable shows a data-error toast and closes the
        // activity, so the methods below only run with pickIntent set.
        if (null != bundle) {
            pickIntent = bundle.getParcelable("pick_code_fragment");

            if (null != pickIntent) {
                showPickInfo(pickIntent);
            } else {
                AtT.ts("数据异常");
                getActivity().finish();
            }
        } else {
            AtT.ts("数据异常");
            getActivity().finish();
        }
    }

    /**
     * 显示等待取件信息
     */
    private void showPickInfo(PickCodeIntent pickIntent) {

        // A weight of 0 from the intent becomes 1, so the count and fee start from one unit; any
        // other value is used as given.
        if (0 == pickIntent.getPickWeight()) {
            weight = 1;
        } else {
            weight = pickIntent.getPickWeight();
        }

        // The image is loaded only for a non-empty URL; otherwise the layout's default image
        // stays.
        if (!AtCheckNull.strIsNull(pickIntent.getPickUserImage())) {
            AtImageLoader.flyTo(pickIntent.getPickUserImage(), userImage, R.mipmap.ic_image_empty);
        }

        userName.setText(pickIntent.getPickUserName());
        userCom.setText(pickIntent.getPickUserCom());
        updateWeight(weight);
    }

    /**
     * 更新快递重量
     */
    private void updateWeight(int weight) {
        // A weight of 0 or below leaves the fee text and the count as they were.
        if (0 < weight) {

            // The first unit costs getPickFirst and each further unit costs getPickSecond, so
            // weight 3 with first 10 and second 5 gives w = 2 and price 10 + 2 * 5 = 20, while
            // weight 1 gives just the first price.
            int w = weight == 1 ? 0 : (weight - 1);
            int price = (1 * pickIntent.getPickFirst())
                    + (w * pickIntent.getPickSecond());
            String desc = "费用:" + price + "元(不包含优惠券抵扣)";
            userOfficial.setText(desc);
            weightNum.setText(String.valueOf(weight));
        }
    }

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    private void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 加载菜单
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu_pay items are handled in onOptionsItemSelected below.
        inflater.inflate(R.menu.menu_pay, menu);
    }

    /**
     * 处理菜单事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Stays true for the two handled items; any other id defers to the superclass result.
        boolean success = true;

        switch (item.getItemId()) {

            case R.id.customer: // 在线客服
                dialPhone(customerPhone);
                break;

            // This id comes from the support module's R class, not the app's R.
            case com.base.support.R.id.cancel: // 离开此页
                showLeaveConfirm();
                break;

            default:
                success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    /**
     * 点击事件
     */
    @OnClick({
            R.id.submit,
            R.id.user_info,
            R.id.user_phone,
            R.id.weight_sub,
            R.id.weight_add,
            R.id.pick_code_rules
    })
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.submit: // 提交
                submitPickCode();
                break;

            case R.id.user_info: // 查看快递员
                // The courier page opens only when a courier id is present, passed under the key
                // "couId".
                if (!AtCheckNull.strIsNull(pickIntent.getPickUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couId", pickIntent.getPickUserId());
                    Router.getInstance().open(getActivity(), "courier_home_fragment", bundle);
                }
                break;

            case R.id.user_phone: // 拨打电话
                if (!AtCheckNull.strIsNull(pickIntent.getPickUserPhone())) {
                    dialPhone(pickIntent.getPickUserPhone());
                }
                break;

            case R.id.weight_sub: // 重量减少
                Delay.pause(64L);
                // At weight 1 a press only shows a toast, and the weight does not change; the add
                // button has no upper limit.
                if (weight <= 1) {
                    AtT.ts("不能再少了哦");
                } else {
                    // The pre-decrement updates the field first, so updateWeight receives the new
                    // value.
                    updateWeight(--weight);
                }
                break;

            case R.id.weight_add: // 重量增加
                Delay.pause(64L);
                updateWeight(++weight);
                break;

            case R.id.pick_code_rules: // 显示取件码规则
                showRulesDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 观察支付状态
     */
    private void observePayChange() {

        // bindUntilEvent(FragmentEvent.DESTROY_VIEW) ends this subscription when the view is
        // destroyed, so onPayChanged is not called after the views are unbound.
        AtRxBus.getRxBus()
                .toObservable(PayChange.class)
                .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(this::onPayChanged);
    }

    /**
     * 显示离开提示
     */
    private void showLeaveConfirm() {
        // The confirm button cancels the order, and the other button only closes the dialog.
        new android.support.v7.a.d_2.a_2(getActivity())
                .a("您要离开我么")
                .b("取消订单后,快递小哥将不会来接单了哦")
                .a("确定", (dialog, which) -> cancelOrder())
                .b("取消", (dialog, which) -> dialog.dismiss())
                .c();
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {

        // The loading indicator is dismissed in onSuccess or onError, because onCompleted does
        // nothing.
        showLoading(LoadingMessages.LOADING);
        final String orderId = pickIntent.getPickOrderId();

        OrderApiClient.getInstance()
                .cancelOrder(orderId)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onSuccess(SingleResponseData data) {
                        dismissLoading();
                        AtT.ts("取消成功了哦");
                        // This fragment's own PayChange subscription receives the event and
                        // finishes the activity.
                        AtRxBus.getRxBus().post(new PayChange());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to SingleResponseData and handled as a
                        // success.
                        onSuccess((SingleResponseData) o);
                    }
                });
    }

    /**
     * 显示取件码规则
     */
    private void showRulesDialog() {
        // The resend button triggers resendPickCode, and the cancel button only closes the dialog.
        new android.support.v7.a.d_2.a_2(getActivity())
                .a("寄件码")
                .b("寄件码是系统给快递员随机生成的一串数字，一笔订单对应一个唯一的寄件码，用户在支付快递费用时，需要输入寄件码方可支付哦")
                .a("取消", (dialog, which) -> dialog.dismiss())
                .b("重新发送", (dialog, which) -> resendPickCode())
                .c();
    }

    /**
     * 取件码重新发送
     */
    private void resendPickCode() {

        showLoading(LoadingMessages.LOADING);
        final GetPickCodeSend send = new GetPickCodeSend();
        // Only the order id is sent to request a new code.
        send.setOrderId(pickIntent.getPickOrderId());

        ApiClient.getInstance()
                .resendPickCode(send)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onSuccess(SingleResponseData data) {
                        dismissLoading();
                        AtT.ts("取件码重新发送成功了哦");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((SingleResponseData) o);
                    }
                });
    }

    /**
     * 提交取件码
     */
    private void submitPickCode() {

        // Empty input shows a toast and returns before the loading indicator appears.
        if (AtCheckNull.editTextIsNull(pickCode)) {
            AtT.ts("取件码不能为空哦");
            return;
        }

        showLoading(LoadingMessages.LOADING);
        final PickCodeSend send = new PickCodeSend();
        send.setOrderId(pickIntent.getPickOrderId());
        send.setGCode(pickCode.getText().toString());
        // Clamps the weight to at least 1 and writes it back to the field before it is sent.
        weight = weight <= 0 ? 1 : weight;
        send.setWeight(weight);

        // Uses the same formula as updateWeight, so for the same weight the submitted price
        // matches the fee shown on screen.
        final int w = weight == 1 ? 0 : weight - 1;
        final int price = (1 * pickIntent.getPickFirst())
                + (w * pickIntent.getPickSecond());
        send.setPrice(price);

        ApiClient.getInstance()
                .sendPickCode(send)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onSuccess(SingleResponseData data) {
                        dismissLoading();

                        final Bundle bundle = new Bundle();
                        bundle.putString("orderId", pickIntent.getPickOrderId());
                        // The activity is not finished here; it closes later, when a PayChange
                        // event reaches onPayChanged.
                        Router.getInstance().open(getActivity(), PayActivity.class, bundle);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((SingleResponseData) o);
                    }
                });
    }

    /**
     * Any PayChange event closes the host activity, whatever it contains.
     */
    private void onPayChanged(PayChange event) {
        getActivity().finish();
    }

    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references set up in onCreateView.
        unbinder.unbind();
    }
}
