/*
 * RecyclerView adapter over a caller-supplied list of address beans. Each row shows a tag-based
 * icon, a title and a detail line, and both click and long press go to one AddressItemListener
 * with a flag telling them apart. The adapter edits that same list in place when removing or
 * appending, then sends the matching notify call so the view stays in step with the data.
 */
package com.user.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.model.network.AddressListData;
import com.user.utils.listener.AddressItemListener;

import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Description:地址列表适配器
 */

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private Context context;
    private List<AddressListData.AddrListBean> addresses;
    private AddressItemListener clickListener;
    private ExplosionField explosionField;

    /**
     * The context must be an Activity, since the explosion overlay is attached to its window; any
     * other Context makes the cast throw.
     */
    public AddressAdapter(Context context, List<AddressListData.AddrListBean> addresses, final AddressItemListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.clickListener = listener;
        explosionField = ExplosionField.attach2Window((Activity) this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the adapter's own list, so any change a caller makes must be followed by a notify
     * call or the RecyclerView falls out of step.
     */
    public List<AddressListData.AddrListBean> getAddresses() {
        return addresses;
    }

    /**
     * Removes (itemCount - positionStart) items from the end of the list, not from positionStart:
     * removeRange(2, 5) drops the last three. When positionStart >= itemCount nothing is removed,
     * but the full refresh still runs.
     */
    public void removeRange(int positionStart, int itemCount) {
        if (null != addresses)
            for (int i = positionStart; i < itemCount; i++) {
                addresses.remove(addresses.size() - 1);
            }
        notifyDataSetChanged();
    }

    /**
     * The item is removed from the data before notifyItemRemoved, so the RecyclerView finds the
     * new count when it animates; the explosion plays on the passed view in the window overlay.
     */
    public void removeWithAnimation(int position, View view) {
        if (null != addresses) {
            addresses.remove(position);
        }
        explosionField.explode(view);
        notifyItemRemoved(position);

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressListData.AddrListBean bean = addresses.get(position);
        // The home, company and school keywords are tested in that order, so a tag holding more
        // than one gets the first match's icon; a null tag would throw here.
        if (bean.getTag().contains("家")) {
            holder.icon.setText(context.getResources().getText(R.string.address_home_icon));
        } else if (bean.getTag().contains("公司")) {
            holder.icon.setText(context.getResources().getText(R.string.address_com_icon));
        } else if (bean.getTag().contains("学校")) {
            holder.icon.setText(context.getResources().getText(R.string.address_school_icon));
        } else {
            holder.icon.setText(context.getResources().getText(R.string.address_other_icon));
        }
        // For addType 0 the tag is the title, and the detail line is detail followed by the second
        // "/" segment of main. For example, main "P/Street 5" with detail "Room 2" gives "Room
        // 2Street 5"; "a/b/c" uses only "b", and a main with no "/" is appended whole.
        if (bean.getAddType() == 0) {
            holder.title.setText(bean.getTag());
            String[] str = bean.getMain().split("/");
            String detail;
            if (str.length > 1) {
                detail = str[1];
            } else {
                detail = bean.getMain();
            }
            detail = bean.getDetail() + detail;
            holder.details.setText(detail);
        } else {
            holder.title.setText(bean.getMain());
            holder.details.setText(bean.getDetail());
        }
    }

    /**
     * lastPosition should equal the list size before the append; since the parameter shadows the
     * field, addresses.size() is the count added. Ten old items plus five new means inserted
     * positions 10 to 14.
     */
    public void appendAddresses(List<AddressListData.AddrListBean> addresses, int lastPosition) {
        this.addresses.addAll(addresses);
        notifyItemRangeInserted(lastPosition, addresses.size());
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * A non-static inner class, so the click handlers read the adapter's current list and listener
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        @BindView(com.base.support.R.id.icon)
        IconTextView icon;
        @BindView(com.base.support.R.id.title)
        TextView title;
        @BindView(R.id.details)
        TextView details;

        View rootView;

        /**
         * Holds the last clicked or long-pressed bean; onBindViewHolder never sets it.
         */
        AddressListData.AddrListBean address;


        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the click happens, from the current data.
            int position = getAdapterPosition();
            // NO_POSITION comes up while the holder is being removed or a layout is pending, so
            // the click is dropped instead of indexing a stale position.
            if (position == RecyclerView.NO_POSITION)
                return;
            address = addresses.get(position);
            clickListener.onItemClick(v, address, position, false);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // The long press is reported as consumed even when it is ignored, so no ordinary click
            // follows it.
            if (position == RecyclerView.NO_POSITION)
                return true;
            address = addresses.get(position);
            clickListener.onItemClick(v, address, position, true);
            return true;
        }
    }
}
