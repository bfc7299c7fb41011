/*
 * Lets the user choose which courier companies to send with, and optionally a specific courier,
 * then posts the choice on AtRxBus and closes the activity. onActivityCreated sets the title,
 * registers the all-check listener and fetches the data; the reply fills the optional courier row
 * and the company list. submitData is created before the request and collects the checked courier.
 * The submit menu item adds either the selected companies or, when all is checked or nothing is
 * selected, an empty list.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages;
import com.user.model.network.SendCourierComData;
import com.user.network.api.ApiClient2;
import com.user.utils.adapter.SendCourierComAdapter;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class SendCourierComFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * The last company list shown, kept so the all-check toggle can rebuild the adapter from it.
     */
    List<SendCourierComData.DataBean.CorListBean> corList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SendCourierComAdapter adapter;
    /**
     * Created in loadCourierData before the request; onCourierChecked and submit both write into
     * its DataBean.
     */
    private SendCourierComData submitData;
    @BindView(R.id.all_check)
    CheckBox allCheck;

    @BindView(R.id.courier_r)
    RelativeLayout courierR;
    @BindView(com.base.support.R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.com)
    TextView company;
    @BindView(R.id.check)
    CheckBox check;

    /**
     * Toggling all-check in either direction clears the courier checkbox when its row is shown. It
     * then rebuilds the adapter from corList, replacing the previous adapter.
     */
    final void onAllCheckChanged(CompoundButton button,boolean isCheck){
        if(courierR.getVisibility()==View.VISIBLE)
        check.setChecked(false);
        if (corList != null)
            showCorList(corList);
    }

    /**
     * The courier row appears only for a non-empty couId with courierStatus "1"; otherwise the row
     * keeps its layout visibility and no checkbox listener is set. The company list is shown when
     * present.
     */
    private void showCourier(SendCourierComData data){
        final SendCourierComData.DataBean courier=data.getData();
        if (!AtCheckNull.strIsNull(courier.getCouId())&& courier.getCourierStatus().equals("1")){
            courierR.setVisibility(View.VISIBLE);
            AtImageLoader.flyTo(courier.getIcon(),image,R.mipmap.ic_image_empty);
            name.setText(courier.getCouName());
            company.setText(courier.getCorName());
            check.setOnCheckedChangeListener((button, isCheck) -> onCourierChecked(data, courier, button, isCheck));
        }
        if (data.getData().getCorList() != null)
            showCorList(data.getData().getCorList());
    }

    /**
     * Checking copies the response's DataBean into submitData with the courier's id, name, icon,
     * company and status. Unchecking changes nothing, so an earlier selection stays.
     */
    final void onCourierChecked(SendCourierComData data,SendCourierComData.DataBean courier,CompoundButton button,boolean isCheck){
        if (isCheck){
            submitData.setData(data.getData());
            submitData.getData().setCouId(courier.getCouId());
            submitData.getData().setCouName(courier.getCouName());
            submitData.getData().setIcon(courier.getIcon());
            submitData.getData().setCorId(courier.getCorId());
            submitData.getData().setCorName(courier.getCorName());
            submitData.getData().setCourierStatus(courier.getCourierStatus());
        }
    }

    /**
     * Each call builds a new SendCourierComAdapter on the given list.
     */
    private void showCorList(List<SendCourierComData.DataBean.CorListBean> corList){
        this.corList = corList;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new SendCourierComAdapter(getActivity(), corList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_send_courier_com, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle();
        enableOptionsMenu();
        loadCourierData();
    }

    private void setToolbarTitle() {
        getActivity().setTitle("快递公司");
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
        // The views are already bound here, since onActivityCreated runs after onCreateView.
        allCheck.setOnCheckedChangeListener(this::onAllCheckChanged);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send_courier_com, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case R.id.submit:
                //全选或子选项都没选择
                if (allCheck.isChecked()
                        ||adapter==null||adapter.getSelectedCouriers().size()==0){
                    List<SendCourierComData.DataBean.CorListBean> couriers=new ArrayList<>();
                    submitData.getData().setCorList(couriers);
                    AtRxBus.getRxBus().post(submitData);
                    getActivity().finish();
                }else {
                    if (adapter.getSelectedCouriers().size()>0){
                        submitData.getData().setCorList(adapter.getSelectedCouriers());
                        AtRxBus.getRxBus().post(submitData);
                        getActivity().finish();
                    }
                }
                b=true;
                break;
            default:
                b=super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    private void loadCourierData() {
        // submitData gets an empty DataBean so the submit path can set corList even when no
        // courier was checked.
        submitData = new SendCourierComData();
        submitData.setData(new SendCourierComData.DataBean());
        showLoading(LoadingMessages.DEFAULT);
         ApiClient2.getInstance().getCourierCompanies().a(bindToLifecycle())
                .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
            
            public void handleData(SendCourierComData data) {
                dismissLoading();
                showCourier(data);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error hides loading and shows the message as a toast; submitData keeps its
                // empty DataBean.
                dismissLoading();
                AtT.ts(e.getMessage());
            }

            @Override
            public void onNext(Object bean) {
                handleData((SendCourierComData) bean);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and drops the adapter; submit treats a null adapter as no
        // selection.
        unbinder.unbind();
        if (adapter != null) {
            adapter = null;
        }
    }
}
