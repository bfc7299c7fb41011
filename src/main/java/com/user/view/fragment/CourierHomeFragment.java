/*
 * Shows a courier's profile and a paged list of customer evaluations. When the activity is
 * created, the fragment sets the title, reads the courier id from the intent bundle
 * courier_home_fragment and requests the profile. A successful profile response fills the header
 * views and then starts loading evaluation page 1. Page 1 builds a fresh adapter and scroll
 * listener, and later pages, requested from that listener, are appended. The page and loaded
 * fields are shared between the listener and the response callbacks, so the listener asks for a
 * new page only after the previous load has succeeded or failed.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RatingBar;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.common.constants.LoadingMessages;
import com.user.model.network.CourierInfoData;
import com.user.model.network.EvaluateListData;
import com.user.network.api.ApiClient2;
import com.user.utils.adapter.CourierEvaluationAdapter;
import com.user.view.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class CourierHomeFragment extends BaseFragment {

    private String courierId;

    private Unbinder unbinder;

    /**
     * False while an evaluation request is in flight and set true on success or error; the scroll
     * listener starts no request while it is false.
     */
    private boolean loaded = false;

    /**
     * Current evaluation page, starting at 1. The scroll listener increments it, and it is stepped
     * back when a later page comes back empty.
     */
    private int page = 1;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.com)
    TextView companyName;

    @BindView(R.id.score)
    RatingBar score;

    @BindView(R.id.score_num)
    TextView scoreNum;

    @BindView(R.id.rate)
    TextView rate;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.ranking)
    TextView ranking;

    @BindView(com.base.support.R.id.image)
    CircleImageView image;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CourierEvaluationAdapter adapter;

    List<EvaluateListData.EvlListBean> evaluations;

    private void setupTitle() {
        getActivity().setTitle("快递员");
    }

    private void setupViews() {

    }

    /**
     * If the intent carries no such bundle, nothing is requested and the header views stay as
     * inflated.
     */
    private void loadCourierId() {
        Bundle arguments = getActivity().getIntent().getBundleExtra("courier_home_fragment");
        if (arguments != null) {
            courierId = arguments.getString("couId");
            loadCourierInfo();
        }
    }

    private void loadCourierInfo() {
        // The indicator started here stays up through the evaluation request as well, because the
        // profile success path does not dismiss it; handleEvaluations or either onError does.
        showLoading(LoadingMessages.DEFAULT);
        ApiClient2.getInstance().getCourierInfo(courierId)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())  // io
                .a(b.a.b.a_2.a())   // ui
                .b(new i_2() {
                    public void handleCourierInfo(CourierInfoData courierInfoData) {
                        showCourierInfo(courierInfoData);
                        // Resetting to 1 makes the first evaluation response take the replace path
                        // in handleEvaluations rather than the append path.
                        page = 1;
                        loadEvaluations(page);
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
                        handleCourierInfo((CourierInfoData) o);
                    }
                });
    }

    private void showCourierInfo(CourierInfoData data) {
        AtImageLoader.flyTo(data.getIcon(), image, R.mipmap.ic_image_empty);
        name.setText(data.getCouName());
        companyName.setText(data.getCorName());
        // A star value of exactly zero shows the text 5.0 and leaves the rating bar as laid out.
        // Otherwise a value such as 4.5 sets the bar to 4.5 and the text to 4.5.
        if (data.getStar() == .0f)
            scoreNum.setText(String.valueOf(5.00));
        else {
            score.setRating(data.getStar());
            scoreNum.setText(String.valueOf(data.getStar()));
        }
        rate.setText(data.getPickRate());
        number.setText(String.valueOf(data.getCount()));
        ranking.setText(String.valueOf(data.getRank()));
    }

    /**
     * The parameter shadows the page field, so the callbacks below use
     * CourierHomeFragment.this.page to read and change the field itself.
     */
    private void loadEvaluations(int page) {
        loaded = false;
        ApiClient2.getInstance().getEvaluateList(courierId, page)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())  // io
                .a(b.a.b.a_2.a())   // ui
                .b(new i_2() {
                    public void handleEvaluations(EvaluateListData data) {
                        dismissLoading();
                        loaded = true;
                        // A null list is ignored. An empty list after page 1 steps the page back,
                        // so page 3 coming back empty makes it 2 and the next scroll asks for 3
                        // again. An empty first page changes nothing.
                        if (data.getEvlList() != null) {
                            if (data.getEvlList().size() == 0) {
                                if (CourierHomeFragment.this.page > 1) {
                                    CourierHomeFragment.this.page--;
                                }
                            } else {
                                // Page 1 rebuilds the list and adapter; later pages append to the
                                // existing adapter.
                                if (CourierHomeFragment.this.page == 1)
                                    showEvaluations(data.getEvlList());
                                else
                                    appendEvaluations(data.getEvlList());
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
                        // Setting loaded on failure lets the scroll listener trigger again.
                        loaded = true;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEvaluations((EvaluateListData) o);
                    }
                });
    }

    private void appendEvaluations(List<EvaluateListData.EvlListBean> evaluations) {
        // Passes the current list size as the position argument, for example 20 after one full
        // page. It then re-reads the adapter's list so the size check in the scroll listener
        // counts the appended items.
        adapter.addEvaluations(evaluations, this.evaluations.size());
        this.evaluations = adapter.getEvaluations();
    }

    /**
     * Runs for page-1 responses. Each call creates a new adapter and passes a new scroll listener
     * to the RecyclerView.
     */
    private void showEvaluations(List<EvaluateListData.EvlListBean> evaluations) {
        this.evaluations = evaluations;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new CourierEvaluationAdapter(getActivity(), evaluations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests the next page only when scrolling is idle, the layout manager's n()
                // plus one equals the adapter's item count, at least 20 evaluations are held, and
                // the last load has finished. For example, a first page of 15 never triggers
                // paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager) recyclerView.getLayoutManager()).n() + 1 == adapter.getItemCount() && CourierHomeFragment.this.evaluations.size() >= 20 && loaded) {
                    page++;
                    loadEvaluations(page);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_courier_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        setupViews();
        loadCourierId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
        if (adapter != null)
            adapter = null;
    }
}
