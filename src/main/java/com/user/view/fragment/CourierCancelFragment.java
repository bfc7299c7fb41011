/*
 * Shows the courier and shipment details of a cancelled order. readArguments takes orderId from
 * the activity's "courier_cancel_fragment" bundle and prints it. loadDetails then fetches
 * CourierDetailsData through ApiClient, and showDetails fills the views. showDetails also records
 * courierId and phoneNumber, which the click handler needs before it opens the courier's home page
 * or the dialer. customerPhone starts as the ServerConfig service phone and is replaced by the
 * user info's htel if one arrives; the customer menu item dials whichever value is current at that
 * moment.
 */
package com.user.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.widget.AtT;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.common.loading.LoadingMessages;
import com.user.model.local.UserInfoData;
import com.user.model.network.CourierDetailsData;
import com.user.model.send.http.GetCourierDetailsSend;
import com.user.network.api.ApiClient;
import com.user.network.common.ServerConfig;
import com.user.network.common.UserApi;
import com.user.utils.router.Router;
import com.user.view.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourierCancelFragment extends BaseFragment {

    @BindView(com.base.support.R.id.image) CircleImageView image;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.score_num) TextView scoreNum;
    @BindView(R.id.score) RatingBar score;
    @BindView(R.id.orders_num) TextView ordersNum;
    @BindView(R.id.order_num) TextView orderNum;
    @BindView(R.id.reason) TextView reason;
    @BindView(R.id.express_num) TextView expressNum;
    @BindView(R.id.to_address) TextView toAddress;
    @BindView(R.id.from_address) TextView fromAddress;
    @BindView(R.id.submit_time) TextView submitTime;
    @BindView(R.id.cancel_time) TextView cancelTime;

    @BindView(R.id.com) TextView company;

    @BindView(R.id.user_intro) RelativeLayout userIntro;
    @BindView(R.id.phone) IconTextView phone;

    private Unbinder unbinder;


    /**
     * courierId is filled by showDetails, with "" when the response has none; until then, taps on
     * the courier intro do nothing.
     */
    private String orderId, courierId;

    /**
     * Taken from ServerConfig when the fragment is created, and replaced in setCustomerPhone once
     * user info with a non-null htel arrives.
     */
    private String customerPhone = ServerConfig.getInstance().getServicePhone();
    /**
     * Stays null until showDetails finds a non-empty phone, so the phone icon does nothing before
     * the details load.
     */
    private String phoneNumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.fragment_courier_cancel, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both targets check that their value is non-empty first, so taps made before the details load
     * are ignored.
     */
    @OnClick({R.id.user_intro, R.id.phone}) void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_intro: {
                if (!AtCheckNull.strIsNull(courierId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couId", courierId);

                    Router.getInstance().open(getActivity(), "courier_home_fragment", bundle);
                }
            }
            break;
            case R.id.phone: {
                if (!AtCheckNull.strIsNull(phoneNumber)){
                    dialPhone(phoneNumber);
                }
            }
            break;

            default:
                break;
        }
    }


    /**
     * The menu and the user-info subscription are set up before the order load starts.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleOrderInfo();
        setupMenuAndSubscribe();
        readArguments();
    }


    private void setTitleOrderInfo() {
        getActivity().setTitle("订单信息");
    }

    private void readArguments() {
        // Without this bundle, no order number is shown and no details are requested.
        Bundle bundle = getActivity().getIntent().getBundleExtra("courier_cancel_fragment");
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            String orderNumText = "订单号:  " + orderId;
            orderNum.setText(orderNumText);

            loadDetails(orderId);
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_courier_details, menu);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.customer: {
                // Dials the service phone, or the user info's htel once it has arrived.
                dialPhone(customerPhone);
            }
            return true;
            case R.id.complaint: {
                // Complaints are refused with a toast instead of opening any screen.
                AtT.ts("取消的订单不能投诉哦");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupMenuAndSubscribe() {
        setHasOptionsMenu(true);

        // The null filter keeps the ServerConfig phone when the user info has no htel;
        // bindToLifecycle ties the subscription to the fragment.
        UserApi.getInstance().getUserInfo().compose(bindToLifecycle())
                .filter(info -> hasCustomerPhone(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> setCustomerPhone(info));
    }

    private void setCustomerPhone(@NonNull UserInfoData info) {
        customerPhone = info.getHtel();
    }


    static Boolean hasCustomerPhone(UserInfoData info) {
        return info.getHtel() != null;
    }

    private void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void loadDetails(String orderId) {
        showLoading(LoadingMessages.DEFAULT);

        GetCourierDetailsSend send = new GetCourierDetailsSend();
        send.setOrderId(orderId);

        ApiClient.getInstance().getCourierDetails(send)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourierDetailsData>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override public void onNext(CourierDetailsData data) {
                        // The views are filled before the loading indicator is dismissed.
                        showDetails(data);
                        dismissLoading();
                    }
                });
    }

    private void showDetails(CourierDetailsData data) {
        // courierId becomes "" rather than null when missing, so the intro click check in onClick
        // still skips it.
        if (!AtCheckNull.strIsNull(data.getData().getCouId())) {
            courierId = data.getData().getCouId();
        } else {
            courierId = "";
        }

        if (!AtCheckNull.strIsNull(data.getData().getIcon())) {
            String icon = data.getData().getIcon();

            AtImageLoader.flyTo(icon, image, R.mipmap.ic_image_empty);
        } else {
            // With no icon in the response, only company type 3 gets a built URL, for example
            // corId "12" gives base URL + "/res/images/12.png"; other types keep the layout's
            // image.
            int type = data.getData().getCompanyType();

            if (type == 3) {
                String icon = ServerConfig.getInstance().getBaseUrl() + "/res/images/" + data.getData().getCorId() + ".png";
                data.getData().setIcon(icon);

                AtImageLoader.flyTo(data.getData().getIcon(), image, R.mipmap.ic_image_empty);
            }
        }

        if (!AtCheckNull.strIsNull(data.getData().getCouName())) {
            name.setText(data.getData().getCouName());
        }
        if (!AtCheckNull.strIsNull(data.getData().getCorName())) {
            company.setText(data.getData().getCorName());
        }

        // A star value of 0 shows the text "5.0" and leaves the rating bar as it is in the layout.
        if (data.getData().getStar() != 0) {
            score.setRating(data.getData().getStar());
            scoreNum.setText(String.valueOf(data.getData().getStar()));
        } else {
            scoreNum.setText(String.valueOf(5.0));
        }

        // The order count is shown with the "单" suffix even when it is 0.
        String count = data.getData().getCount() + "单";
        ordersNum.setText(count);


        if (!AtCheckNull.strIsNull(data.getData().getPhone())) {
            phoneNumber = data.getData().getPhone();
        }

        if (!AtCheckNull.strIsNull(data.getData().getExpressId())) {
            String expressIdText = "物流单号:  " + data.getData().getExpressId();
            expressNum.setText(expressIdText);
        }

        String toAddr = "发往  " + data.getData().getExpressTo();
        toAddress.setText(toAddr);

        String fromAddr = "发出  " +  data.getData().getSendAddr();
        fromAddress.setText(fromAddr);

        // orderTime is parsed as a long and formatted with "yyyy-MM-dd HH:mm:ss"; unlike the
        // cancel time below, it is not checked for emptiness first.
        String orderTime = "下单时间:  " + AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(data.getData().getOrderTime()));
        submitTime.setText(orderTime);

        // The cancel time and the reason are written only when present, so otherwise the layout's
        // text stays.
        if (!AtCheckNull.strIsNull(data.getData().getCancelTime())) {
            String actualTime = "取消时间:  " + AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(data.getData().getCancelTime()));
            cancelTime.setText(actualTime);
        }

        if (!AtCheckNull.strIsNull(data.getData().getReason() )){
            String reasonText = "取消原因: " + data.getData().getReason();
            reason.setText(reasonText);
        }
    }


}
