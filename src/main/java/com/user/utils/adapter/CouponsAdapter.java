/*
 * Shows coupons in a RecyclerView in one of three modes fixed at construction: past coupons only
 * (showValid false), usable coupons for display only, or usable coupons to pick from at order
 * checkout (selectable true). getItemViewType picks layout type 0 (ValidViewHolder) or 1
 * (InvalidViewHolder) for each position, and createHolder inflates the matching layout. bindHolder
 * repeats the same tests to cast the holder and fill its text, so both methods must keep identical
 * conditions or the casts throw ClassCastException. Only valid rows take clicks, which report the
 * coupon and its position to the CouponClickListener. The coupon list is kept by reference, not
 * copied.
 */
package com.user.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.nuosheng.express.R;
import com.user.model.network.CouponsListData;
import com.user.utils.listener.CouponClickListener;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponViewHolder> {
    private Context context;
    private CouponClickListener listener;
    private List<CouponsListData.CoupListBean> coupons;
    /**
     * False puts every row on the invalid layout with an expired or used reason; true shows
     * current coupons, split further by selectable.
     */
    private boolean showValid;
    private boolean selectable;  //订单结算是否需要选择当前的优惠券
    /**
     * Only read when selectable is true: with an amount of 80 and a coupon money limit of 100,
     * that coupon is shown as unavailable.
     */
    private double orderAmount;  //订单总金额
    /**
     * Compared with each coupon's getCoupId to show the check icon; when AtCheckNull.strIsNull
     * reports it empty, no row is marked.
     */
    private String selectedCouponId;  //当前选择的优惠券编号

    public CouponsAdapter(Context context, List<CouponsListData.CoupListBean> coupons, CouponClickListener listener, boolean showValid, boolean selectable, double orderAmount, String selectedCouponId) {
        this.context = context;
        this.coupons = coupons;
        this.listener = listener;
        this.showValid = showValid;
        this.selectable = selectable;
        this.orderAmount = orderAmount;
        this.selectedCouponId = selectedCouponId;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Type 0 inflates item_coupons_valid into a ValidViewHolder and type 1 inflates
     * item_coupons_invalid into an InvalidViewHolder; any other type would return null, but
     * getItemViewType only yields 0 or 1. Inflating with attachToRoot false leaves attaching the
     * row to RecyclerView.
     */
    public CouponViewHolder createHolder(ViewGroup parent, int viewType) {
        CouponViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                holder = new ValidViewHolder(inflater.inflate(R.layout.item_coupons_valid, parent, false));
                break;
            }
            case 1: {
                holder = new InvalidViewHolder(inflater.inflate(R.layout.item_coupons_invalid, parent, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public void onViewRecycled(CouponViewHolder holder) {
        recycleViewHolder(holder);
    }

    /**
     * Adds nothing to the default recycling; onViewRecycled only routes through here.
     */
    public void recycleViewHolder(CouponViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * In checkout mode a coupon is type 1 when its start time is after now or its money limit
     * exceeds orderAmount: with orderAmount 80, a limit of 100 gives 1, while a limit of 0 and a
     * past start gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (!showValid) {
            //如果只显示已过期和已使用的优惠券
            type = 1;
        } else {
            //显示有效优惠券
            if (!selectable) {
                //优惠券仅显示，不需要选择
                type = 0;
            } else {
                //订单结算界面优惠券选择
                CouponsListData.CoupListBean coupon = coupons.get(position);
                // A missing start time is written back into the shared coupon as the current
                // millis, so the coupon counts as already started here and later in bindHolder.
                if (coupon.getValidFrom() == null)
                    coupon.setValidFrom(String.valueOf(AtDate.getTimeMillis()));

                // getValidFrom must hold a decimal millisecond string, or Long.valueOf throws
                // NumberFormatException.
                if (Long.valueOf(coupon.getValidFrom()) > AtDate.getTimeMillis()
                        || orderAmount < coupon.getMoneyLimit()) {
                    //当前时间小于优惠券的生效时间或者订单总金额小于当前优惠券的使用限制金额，显示不可用优惠券操作界面
                    type = 1;
                } else {
                    type = 0;
                }
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Reads the same coupon and modes as getItemViewType and casts the holder to the class chosen
     * there; each branch sets every text view its holder owns, since holders are reused across
     * rows.
     */
    public void bindHolder(CouponViewHolder holder, int position) {
        final CouponsListData.CoupListBean coupon = coupons.get(position);

        // Same default start time as in getItemViewType; it is needed here too because
        // display-only mode never runs that check.
        if (coupon.getValidFrom() == null)
            coupon.setValidFrom(String.valueOf(AtDate.getTimeMillis()));

        if (!showValid) {
            //如果只显示已过期和已使用的优惠券
            InvalidViewHolder invalidViewHolder = (InvalidViewHolder) holder;
            invalidViewHolder.money.setText(String.valueOf(coupon.getValue()));
            invalidViewHolder.title.setText(coupon.getName());
            // getValid is parsed as milliseconds and shown as a date only, so it must hold digits.
            String time = "有效期至 " + AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValid()));
            invalidViewHolder.time.setText(time);
            // A money limit of zero means no minimum spend; any other limit is written into the
            // text.
            String content = coupon.getMoneyLimit() == 0 ? "任意金额使用" : ("满" + String.valueOf(coupon.getMoneyLimit()) + "元可使用");
            invalidViewHolder.content.setText(content);
            // Status 1 reads as expired; every other status is shown as used.
            if (coupon.getStatus() == 1) {
                invalidViewHolder.reason.setText("已过期");
            } else {
                invalidViewHolder.reason.setText("已使用");
            }
        } else {
            //显示有效优惠券
            if (!selectable) {
                //优惠券仅显示，不需要选择
                ValidViewHolder validViewHolder = (ValidViewHolder) holder;
                validViewHolder.money.setText(String.valueOf(coupon.getValue()));
                validViewHolder.title.setText(coupon.getName());
                // A coupon that has not started yet shows a from-to date range, while a started
                // one shows only its end date.
                String time = Long.valueOf(coupon.getValidFrom()) <= AtDate.getTimeMillis() ? ("有效期至 " + AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValid()))) : (AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValidFrom())) + " 至 " + AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValid())));
                validViewHolder.time.setText(time);
                String content = coupon.getMoneyLimit() == 0 ? "任意金额使用" : ("满" + String.valueOf(coupon.getMoneyLimit()) + "元可使用");
                validViewHolder.content.setText(content);
            } else {
                //订单结算界面优惠券选择
                if (Long.valueOf(coupon.getValidFrom()) > AtDate.getTimeMillis()
                        || orderAmount < coupon.getMoneyLimit()) {
                    //当前时间小于优惠券的生效时间或者订单总金额小于当前优惠券的使用限制金额，显示不可用优惠券
                    InvalidViewHolder invalidViewHolder = (InvalidViewHolder) holder;
                    // This branch tests the same condition that made getItemViewType return 1,
                    // which is why the holder can be cast to InvalidViewHolder.
                    invalidViewHolder.money.setText(String.valueOf(coupon.getValue()));
                    invalidViewHolder.title.setText(coupon.getName());
                    String time = Long.valueOf(coupon.getValidFrom()) <= AtDate.getTimeMillis() ? ("有效期至 " + AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValid()))) : (AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValidFrom())) + " 至 " + AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValid())));
                    invalidViewHolder.time.setText(time);
                    String content = coupon.getMoneyLimit() == 0 ? "任意金额使用" : ("满" + String.valueOf(coupon.getMoneyLimit()) + "元可使用");
                    invalidViewHolder.content.setText(content);

                    // The reason is emptied because this coupon is neither expired nor used, only
                    // not usable for this order.
                    invalidViewHolder.reason.setText("");
                } else {
                    ValidViewHolder validViewHolder = (ValidViewHolder) holder;
                    validViewHolder.money.setText(String.valueOf(coupon.getValue()));
                    validViewHolder.title.setText(coupon.getName());
                    // Only coupons that have already started reach this branch, so the end date
                    // alone is enough.
                    String time = "有效期至 " + AtDate.getMillisTime("yyyy-MM-dd", Long.valueOf(coupon.getValid()));
                    validViewHolder.time.setText(time);
                    String content = coupon.getMoneyLimit() == 0 ? "任意金额使用" : ("满" + String.valueOf(coupon.getMoneyLimit()) + "元可使用");
                    validViewHolder.content.setText(content);

                    // The check icon shows only on the coupon whose id equals selectedCouponId;
                    // both branches set visibility because a reused holder may still show an
                    // earlier check.
                    if (!AtCheckNull.strIsNull(selectedCouponId)
                            && selectedCouponId.equals(coupon.getCoupId())) {
                        validViewHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        validViewHolder.checkIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now; changes made to it from outside need a matching
        // notify call.
        return coupons.size();
    }

    /**
     * Common base that lets one adapter type carry both layouts; it adds nothing to
     * RecyclerView.ViewHolder.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        CouponViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for usable coupons; the whole row is clickable and check_icon marks the selected
     * coupon.
     */
    class ValidViewHolder extends CouponViewHolder implements View.OnClickListener {
        View itemView;
        CouponsListData.CoupListBean coupon;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.check_icon)
        TextView checkIcon;

        public ValidViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The coupon is looked up at click time by layout position in the adapter's list and
            // kept in the coupon field; listener must be set or the click throws.
            coupon = coupons.get(getLayoutPosition());
            listener.onItemClick(v, coupon, getLayoutPosition());
        }
    }

    /**
     * Has no click handler, so expired, used and unavailable coupons can't be picked.
     */
    class InvalidViewHolder extends CouponViewHolder {
        View itemView;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.reason)
        TextView reason;

        public InvalidViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
