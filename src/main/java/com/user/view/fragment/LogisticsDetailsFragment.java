/*
 * Shows tracking details for one parcel. onActivityCreated sets the title, turns on the options
 * menu and reads the logistics_details_fragment bundle. That bundle fills the carrier logo, name
 * and tracking number, and starts the logistics request with the tracking number and corId. The
 * response sets the status label, stores the customer-service phone used by the call menu item,
 * and fills the process list. Tearing down the view posts a QueryLogisticsHistoryBus event on the
 * shared bus.
 */
package com.user.view.fragment;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.R;
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.widget.AtT;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.user.bus.QueryLogisticsHistoryBus;
import com.user.common.constants.LoadingMessages;
import com.user.model.network.LogisticsInfoData;
import com.user.network.api.ApiClient2;
import com.user.network.config.ServerConfig;
import com.user.utils.adapter.LogisticsDetailsAdapter;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class LogisticsDetailsFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Holds the customer-service number from the last response. It stays null until a response
     * arrives, so until then the call item only shows a toast.
     */
    private String telephone;

    /**
     * This id comes from the com.base.support R imported above; the other ids name the app's R in
     * full.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(com.nuosheng.express.R.id.name)
    TextView name;
    @BindView(com.nuosheng.express.R.id.type)
    TextView type;
    @BindView(com.nuosheng.express.R.id.odd)
    TextView odd;

    @BindView(com.nuosheng.express.R.id.recycler_view)
    RecyclerView recyclerView;

    List<LogisticsInfoData.ProcListBean> processList;

    LogisticsDetailsAdapter adapter;

    private void setupTitle() {
        getActivity().setTitle("物流信息");
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    private void loadLogistics(String odd, String corId) {
        showLoading(LoadingMessages.DEFAULT);
        // Unlike the other requests in this package, this one is not passed bindToLifecycle(), so
        // the handler below checks for unbound views itself.
        ApiClient2.getInstance().getLogisticsInfo(odd, corId)
                .b(b.h.a_2.b())  // io
                .a(b.a.b.a_2.a())   // ui
                .b(new i_2() {
                    public void handleLogistics(LogisticsInfoData data) {
                        dismissLoading();
                        // Once the views are unbound the bound fields are null, so a late response
                        // returns here without touching them.
                        if (type == null)
                            return;
                        telephone = data.getHtel();
                        String statusStr = "";
                        // Codes 1, 2 and 3 map to three status labels; any other code leaves the
                        // label empty.
                        switch (data.getStatus()) {
                            case 1:
                                statusStr = "已揽收";
                                break;
                            case 2:
                                statusStr = "已发货";
                                break;
                            case 3:
                                statusStr = "已签收";
                                break;
                        }
                        type.setText(statusStr);
                        // An empty process list only shows a toast and leaves the RecyclerView
                        // without an adapter.
                        if (data.getProcList().size() == 0)
                            AtT.ts("没有物流信息哦");
                        else
                            showProcessList(data.getProcList());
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
                        handleLogistics((LogisticsInfoData) o);
                    }
                });
    }

    /**
     * Each call builds a new adapter over the whole list and sets a linear layout with a fade-in
     * item animator.
     */
    private void showProcessList(List<LogisticsInfoData.ProcListBean> processList) {
        this.processList = processList;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new LogisticsDetailsAdapter(getActivity(), processList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);
    }

    private void loadArguments() {
        Bundle arguments = getActivity().getIntent().getBundleExtra("logistics_details_fragment");
        if (arguments != null) {
            // The logo URL is the server base URL plus /res/images/<corId>.png, so corId 12 gives
            // base + /res/images/12.png. The empty-image mipmap is passed as the third argument.
            AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + arguments.getString("corId") +
                            ".png",
                    image,
                    com.nuosheng.express.R.mipmap.ic_image_empty);
            name.setText(arguments.getString("corName"));
            // The prefixed text is only for display; the raw tracking number is what goes to the
            // request.
            String odd = "快递单号:" + arguments.getString("odd");
            LogisticsDetailsFragment.this.odd.setText(odd);
            loadLogistics(arguments.getString("odd"),
                    arguments.getString("corId"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(com.nuosheng.express.R.layout.fragment_logistics_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        enableOptionsMenu();
        loadArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.nuosheng.express.R.menu.menu_logistics_details, menu);
        menu.findItem(com.nuosheng.express.R.id.call).setIcon(new IconDrawable(getActivity(), MaterialIcons.md_call)
                .colorRes(com.nuosheng.express.R.color.drawer_menu_icon)
                .actionBarSize());
    }

    /**
     * The call item dials telephone when strIsNull reports it present and shows a toast otherwise,
     * returning true in both cases. Any other item returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        switch (item.getItemId()) {
            case com.nuosheng.express.R.id.call:
                if (!AtCheckNull.strIsNull(telephone))
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
                else
                    AtT.ts("没有客服电话哦");
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    @Override
    public void onDestroyView() {
        // The bus event is posted before super.onDestroyView and unbinding, so subscribers receive
        // it while this fragment's views are still bound.
        AtRxBus.getRxBus().post(new QueryLogisticsHistoryBus());
        super.onDestroyView();
        unbinder.unbind();
        if (adapter != null)
            adapter = null;
    }
}
