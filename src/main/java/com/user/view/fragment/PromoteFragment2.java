/*
 * Shows a list of promotions fetched from the API, switching an AtRelativeLayout between loading,
 * empty and content states. onCreateView binds the views, then onActivityCreated shows the loading
 * state, sets the title and starts the request. The response arrives on the main thread and either
 * builds the RecyclerView adapter or shows the empty state. Tapping an item's image opens its H5
 * page in WebViewActivity. The one request subscription is cancelled before a new request starts
 * and when the view is destroyed.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.nuosheng.express.R;
import com.user.util.helper.Navigator;
import com.user.model.local.WebViewModel;
import com.user.model.network.PromoteListModel;
import com.user.model.network.PromoteListModel.DatasBean;
import com.user.network.api.ApiClient;
import com.user.view.activity.WebViewActivity;
import com.user.view.base.BaseFragment;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PromoteFragment2 extends BaseFragment {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.at_relative_layout) AtRelativeLayout atRelativeLayout;

    private Unbinder unbinder;
    private Subscription subscription;
    private AtSingleItemTypeAdapter<DatasBean> adapter;
    private List<DatasBean> datas;

    private void initTitle() {
        getActivity().setTitle("活动");
    }

    void onPromotesLoaded(PromoteListModel model) {
        // A null list and an empty list both lead to the empty state, so no blank RecyclerView is
        // shown.
        if (model.getDatas() != null && model.getDatas().size() > 0) {
            setupList(model.getDatas());
            atRelativeLayout.showContent();
        } else {
            atRelativeLayout.showEmpty(R.mipmap.ic_empty_message, "暂无活动消息哦");
        }
    }

    void onPromotesFailed(Throwable e) {
        // A failure toasts the error message and then shows the same empty state as an empty
        // result, so the loading state never stays up.
        AtToast.ts(e.getMessage());
        atRelativeLayout.showEmpty(R.mipmap.ic_empty_message, "暂无活动消息哦");
    }

    private void setupList(List<DatasBean> datas) {
        this.datas = datas;
        // A new adapter is built over the response's list each time data arrives.
        adapter = new AtSingleItemTypeAdapter<DatasBean>(getActivity(), datas, R.layout.item_promote) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, DatasBean item, int position) {
                ImageView image = holder.findById(R.id.image);
                AtImageLoader.flyTo(item.getImg(), image, R.mipmap.ic_promote_empty);

                // A missing title is shown as empty text.
                holder.setText(R.id.title, !AtCheckNull.strIsNull(item.getTitle()) ? item.getTitle() : "");

                // The listener captures the item bound to this holder, and each rebind replaces it
                // with the current item.
                image.setOnClickListener(view -> openPromoteDetail(item));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    // Opens the promotion's H5 page in the web view screen
    private void openPromoteDetail(DatasBean item) {
        String title = !AtCheckNull.strIsNull(item.getTitle()) ? item.getTitle() : "";
        Bundle bundle = new Bundle();
        // The title and H5 URL travel as one Parcelable under the key "WebViewModel".
        bundle.putParcelable("WebViewModel", new WebViewModel(title, item.getH5Url()));
        Navigator.getInstance().startActivity(getActivity(), WebViewActivity.class, bundle);
    }

    /**
     * Does nothing when no request has started or the request already finished.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) subscription.unsubscribe();
        }
    }

    private void loadPromotes() {
        // Cancelling the previous request first keeps a single request in flight, so an older
        // response cannot overwrite a newer one.
        unsubscribe(subscription);
        // The network call runs on the io scheduler, and both callbacks run on the main thread
        // because they touch views.
        subscription = ApiClient.getInstance()
                .getPromoteList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPromotesLoaded, this::onPromotesFailed);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until onPromotesLoaded or onPromotesFailed replaces it.
        atRelativeLayout.showLoading();
        initTitle();
        loadPromotes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_promote2,
                container, false);
        // The bound fields must be filled here, before onActivityCreated uses atRelativeLayout and
        // recyclerView.
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling the request keeps its callbacks from reaching the view fields that unbind has
        // just set to null.
        unsubscribe(subscription);
    }

}
