/*
 * Lists courier ratings, each row showing a star bar, a date and a text. bindHolder first fills
 * the text from the star count, then replaces it with the entry's last content string when that
 * string is non-empty. addEvaluations appends a page to the held list and notifies the inserted
 * range, and getEvaluations hands out that same list.
 */
package com.user.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.nuosheng.express.R;
import com.user.model.network.EvaluateListData;

import java.util.List;

public class CourierEvaluationAdapter extends RecyclerView.Adapter<CourierEvaluationAdapter.ViewHolder> {
    private Context context;
    private List<EvaluateListData.EvlListBean> evaluations;

    public CourierEvaluationAdapter(Context context, List<EvaluateListData.EvlListBean> evaluations) {
        this.context = context;
        this.evaluations = evaluations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View view = inflate.inflate(R.layout.item_courier_home_evaluation, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the live list, so callers see the rows directly and changes they make affect the
     * adapter.
     */
    public List<EvaluateListData.EvlListBean> getEvaluations() {
        return evaluations;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        recycleViewHolder(holder);
    }

    public void recycleViewHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final EvaluateListData.EvlListBean listBean = evaluations.get(position);

        // A star count of 0 is shown as five stars with the top wording; counts 1 to 5 each pick
        // their own wording.
        if (listBean.getStar() != 0) {
            holder.score.setRating(listBean.getStar());
            if (listBean.getStar() == 1) holder.content.setText("非常不满意");
            if (listBean.getStar() == 2) holder.content.setText("不满意，比较差");
            if (listBean.getStar() == 3) holder.content.setText("一般，需要改善");
            if (listBean.getStar() == 4) holder.content.setText("比较满意，仍可改善");
            if (listBean.getStar() == 5) holder.content.setText("非常满意，无可挑剔");
        } else {
            holder.score.setRating(5);
            holder.content.setText("非常满意，无可挑剔");
        }
        // getDate must parse as milliseconds; it is shown from year down to second.
        holder.time.setText(AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(listBean.getDate())));
        // The last content entry wins over the star text: content ["late", "ok"] shows "ok", while
        // an empty last entry keeps the star wording. getContent must not be null.
        if (listBean.getContent().size() != 0 && !AtCheckNull.strIsNull(listBean.getContent().get(listBean.getContent().size() - 1)))
            holder.content.setText(listBean.getContent().get(listBean.getContent().size() - 1));
    }

    /**
     * start should be the row count before appending: with 10 rows and 5 new ones, start 10
     * notifies positions 10 to 14. Inside this method, evaluations is the parameter, which shadows
     * the field.
     */
    public void addEvaluations(List<EvaluateListData.EvlListBean> evaluations, int start) {
        this.evaluations.addAll(evaluations);
        notifyItemRangeInserted(start, evaluations.size());
    }

    @Override
    public int getItemCount() {
        return evaluations.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.score)
        RatingBar score;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;


        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
