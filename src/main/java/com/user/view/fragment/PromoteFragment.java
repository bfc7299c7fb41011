/*
 * Shows a list of promotion activities in a RecyclerView, loaded from OrderApiClient once the
 * activity is created. An empty image appears when the server returns no list, or an empty list on
 * the first page. A first-page result replaces the adapter, and a later page is appended through
 * it, with the page field shared between loadPromotions and its callback. Tapping an item that has
 * a URL opens it in the web view fragment under the title "活动".
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.common.ui.LoadingMessages;
import com.user.model.local.WebViewData;
import com.user.model.network.PromotionActivityListData;
import com.user.network.api.OrderApiClient;
import com.user.utils.adapter.PromoteAdapter;
import com.user.utils.helper.Router;
import com.user.utils.listener.PromoteClickListener;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class PromoteFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Created by showPromotions and cleared in onDestroyView; appendPromotions relies on it
     * already existing.
     */
    PromoteAdapter adapter;
    /**
     * Mirrors the adapter's list, and its size is the position where appended items are inserted.
     */
    List<PromotionActivityListData.AcListBean> promotions;
    /**
     * Current page; the callback reads it through PromoteFragment.this.page, because the
     * loadPromotions parameter shadows it.
     */
    private int page = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * 加载页面根视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater
                .inflate(R.layout.fragment_promote, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageTitle();
        // Every creation of the activity starts loading again from page 1.
        resetPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (null != adapter) {
            adapter = null;
        }
    }

    private void setPageTitle() {
        getActivity().setTitle("活动");
    }

    /**
     * 重置分页
     */
    private void resetPage() {
        page = 1;
        // The page argument only decides whether the loading indicator is shown; getPromotionList
        // itself takes no page.
        loadPromotions(page);
    }

    /**
     * 加载促销活动
     */
    private void loadPromotions(int page) {

        // Only the first page shows the loading indicator, so later pages append without blocking
        // the screen.
        if (page == 1) {
            showLoading(LoadingMessages.LOADING);
        }

        OrderApiClient.getInstance()
                .getPromotionList()
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onSuccess(PromotionActivityListData data) {

                        dismissLoading();

                        // After the view is unbound the bound fields are null, so a late response
                        // stops here once the loading indicator is dismissed.
                        if (null == empty) { // 视图已解绑
                            return;
                        }

                        // A null list shows the empty image and leaves any rows already shown
                        // unchanged.
                        if (null == data.getAcList()) { // 服务器返回数据异常

                            empty.setVisibility(View.VISIBLE);

                        } else if (0 == data.getAcList().size()) { // 如果为空

                            // An empty result on a later page steps the page back by one; on page
                            // 1 it shows the empty image instead.
                            if (PromoteFragment.this.page > 1) {
                                PromoteFragment.this.page--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }

                        } else { // 数据正常 & 数量 > 0

                            empty.setVisibility(View.GONE);

                            // On page 1 the list replaces the adapter; on page 2 or later it is
                            // appended to the existing rows.
                            if (PromoteFragment.this.page == 1) { // 没有分页

                                showPromotions(data.getAcList());

                            } else { // 有分页

                                appendPromotions(data.getAcList());
                            }
                        }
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
                        // Each emitted item is cast to PromotionActivityListData and handled as a
                        // success.
                        onSuccess((PromotionActivityListData) o);
                    }
                });
    }

    /**
     * 显示促销活动
     */
    private void showPromotions(List<PromotionActivityListData.AcListBean> promotions) {
        this.promotions = promotions;

        if (null != recyclerView) {
            // Clears the existing rows before a new adapter takes over.
            recyclerView.removeAllViews();
        }

        // Each first-page load builds a new adapter, passing the shared itemClickListener.
        adapter = new PromoteAdapter(getActivity(), promotions, itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1.0f)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 追加促销
     */
    private void appendPromotions(List<PromotionActivityListData.AcListBean> promotions) {
        // The current size is the insertion position, so with 10 rows already shown the 5 new ones
        // start at position 10.
        adapter.appendPromotions(promotions, this.promotions.size());
        // Reads back the adapter's merged list, so the next append starts from the new size of 15.
        this.promotions = adapter.getPromotions();
    }

    /**
     * Field initializers run at construction, so the listener exists before showPromotions passes
     * it to the adapter.
     */
    PromoteClickListener itemClickListener = this::onItemClick;

    /**
     * 点击事件
     */
    final void onItemClick(View view, PromotionActivityListData.AcListBean ac, int pos) {
        // Items without a URL do nothing when tapped.
        if (null != ac.getUrl()) {
            openUrl(ac.getUrl());
        }
    }

    private void openUrl(String url) {
        final Bundle bundle = new Bundle();
        // WebViewData carries the title and URL, stored under the same key as the route name
        // "web_view_fragment".
        bundle.putParcelable("web_view_fragment", new WebViewData("活动", url));
        Router.getInstance().open(getActivity(), "web_view_fragment", bundle);
    }
}
