/*
 * Backs the side drawer's RecyclerView with a fixed list of entries built once from string
 * resources: a header, five menu rows, a version row when the app reports debug mode, and an ad at
 * the end. getItemViewType maps each entry's class to one of three view types. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder copies the entry's fields into the
 * bound views. The change methods edit entries in place at fixed positions and then redraw the
 * whole list, so they depend on the order set up in getDrawerMenuData. Row clicks look up their
 * entry by layout position and pass it to the DrawerMenuViewClick given to the constructor.
 */
package com.user.view.widget.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtPhoneInfo;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.app.AtApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************
 * 侧滑栏适配器 DrawerAdapter
 * <p>
 * 获取数据，设置到控件
 * ************************************************************************
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerViewHolder> {
    //    整个侧滑menu的集合
    private List<DrawerMenu> mList;

    //每个item的返回
    private DrawerMenuViewClick onDrawerMenuViewClick;

    /**
     * Used only while the list is built, to read the menu icon and title strings; view inflation
     * takes its context from the parent instead.
     */
    private Context mContext;

    //    三种显示的类型
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_LIST = 1;
    private static final int ITEM_AD = 2;

    //    构造函数
    public DrawerAdapter(Context context, DrawerMenuViewClick menuViewClick) {
        // mContext must be set before getDrawerMenuData runs, because that method reads resources
        // through it.
        mContext = context;
//      获取数据
        mList = getDrawerMenuData();
        onDrawerMenuViewClick = menuViewClick;
    }

    /**
     * 获取侧滑栏数据
     */
    private List<DrawerMenu> getDrawerMenuData() {
        // Resulting positions: 0 header, 1 order, 2 recommend, 3 wallet, 4 message center, 5
        // customer service, then 6 version in debug mode, and the ad at 6, or at 7 in debug mode.
        // changeAd, changeMessageNum and changeRecommend rely on these indexes. Every menu row
        // starts with count 0 and empty text content, so it shows no dot and no extra slot.
        List<DrawerMenu> list = new ArrayList<>();
//        Header未登录
        list.add(new DrawerMenuHeader(null, null, null));
//        订单
        list.add(new DrawerMenuList(
                mContext.getResources().getString(R.string.drawer_menu_order_icon),
                mContext.getResources().getString(R.string.drawer_menu_order_text),
                0, "", false));
//        推荐有礼
        list.add(new DrawerMenuList(
                mContext.getResources().getString(R.string.drawer_menu_recommend_icon),
                mContext.getResources().getString(R.string.drawer_menu_recommend_text),
                0, "", false));
//        我的钱包
        list.add(new DrawerMenuList(
                mContext.getResources().getString(R.string.drawer_menu_wallet_icon),
                mContext.getResources().getString(R.string.drawer_menu_wallet_text),
                0, "", false));
//        消息中心
        list.add(new DrawerMenuList(
                mContext.getResources().getString(R.string.drawer_menu_message_icon),
                mContext.getResources().getString(R.string.drawer_menu_message_text),
                0, "", false));
//        联系客服
        list.add(new DrawerMenuList(
                mContext.getResources().getString(R.string.drawer_menu_customer_icon),
                mContext.getResources().getString(R.string.drawer_menu_customer_text),
                0, "", false));
//        调试模式显示版本号
        if (AtApp.getInstance().getIsDebug()) {
            // The version row reuses the list type, with "V-" plus the version name as its title;
            // adding it moves the ad down one place.
            String version = "V-" + AtPhoneInfo.getVersionName();
            list.add(new DrawerMenuList(
                    mContext.getResources().getString(R.string.drawer_menu_test_icon),
                    version, 0, "", false));
        }
//        广告
        list.add(new DrawerMenuAd("", "", ""));
        // The ad starts with an empty title, image and url, so onBindViewHolder loads no ad image
        // until changeAd supplies one.
        return list;
    }

    /**
     * 替换广告位数据
     *
     * @param adTitle 广告标题
     * @param adImage 广告图片
     * @param adUrl   广告点击链接
     */
    public void changeAd(String adTitle, String adImage, String adUrl) {
//        广告的位置
        int adItem = AtApp.getInstance().getIsDebug() ? 7 : 6;
//        广告数据源
        DrawerMenuAd drawerMenuAd = (DrawerMenuAd) mList.get(adItem);
        // adItem is 7 with debug on and 6 otherwise, which matches the list only if getIsDebug
        // returns the same value now as when the constructor built it.
        drawerMenuAd.setTitle(adTitle);
        drawerMenuAd.setImage(adImage);
        drawerMenuAd.setUrl(adUrl);
//        刷新Adapter
        notifyDataSetChanged();
    }

    /**
     * 替换头部数据
     */
    public void changeHeaderData(DrawerMenuHeader drawerMenuHeader) {
//        更改源数据
        DrawerMenuHeader menuHeader = (DrawerMenuHeader) mList.get(0);
        // The three values are copied into the existing header entry instead of replacing it.
        // Passing null fields, as at construction, brings back the default nickname and an empty
        // phone on the next bind. drawerMenuHeader itself must not be null, because its getters
        // are called directly.
        menuHeader.setImage(drawerMenuHeader.getImage());
        menuHeader.setName(drawerMenuHeader.getName());
        menuHeader.setPhone(drawerMenuHeader.getPhone());
//        通知修改item
        notifyDataSetChanged();
    }

    /**
     * 替换消息数量
     */
    public void changeMessageNum(long messageNum) {
//        更改源数据
        DrawerMenuList menuList = (DrawerMenuList) mList.get(4);
        // Index 4 is the message center row; any count above 0 only shows a plain dot in
        // onBindViewHolder, and the number itself is not displayed.
        menuList.setMessageNum(messageNum);
//        通知修改item
        notifyDataSetChanged();
    }

    /**
     * 替换推荐有礼内容文字或者图片
     */
    public void changeRecommend(String content, boolean isImage, int type) {
//        更新推荐有礼的内容
        if (!AtCheckNull.strIsNull(content) && type != 0) {
            // type doubles as the list position, for example 2 for the recommend row. It must
            // point at a DrawerMenuList entry for the cast to succeed, and the check above rejects
            // 0, the header. Empty content leaves the entry untouched, so this method cannot clear
            // a slot.
            DrawerMenuList recommendList = (DrawerMenuList) mList.get(type);
            recommendList.setContent(content);
            recommendList.setImage(isImage);
//            刷新Adapter
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Seven entries, or eight in debug mode; mList gains no entries after construction.
        return mList.size();
    }

    /**
     * 返回item的type
     *
     * @param position item的位置
     * @return 对应item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // The class of each entry, not its position, picks the view type, so the debug version row
        // gets ITEM_LIST like the other menu rows.
        DrawerMenu drawerMenu = mList.get(position);
        if (drawerMenu instanceof DrawerMenuHeader) {
            return ITEM_HEADER;
        } else if (drawerMenu instanceof DrawerMenuList) {
            return ITEM_LIST;
        } else if (drawerMenu instanceof DrawerMenuAd) {
            return ITEM_AD;
        }
        // RecyclerView's default returns 0, the same value as ITEM_HEADER, for an entry of any
        // other DrawerMenu class.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder viewHolder, int position) {
        // Dispatch is on the holder's class, which onCreateViewHolder chose from the same entry's
        // view type, so each entry cast below matches its holder.
        DrawerMenu drawerMenu = mList.get(position);
        if (viewHolder instanceof DrawerViewHolderHeader) {
            DrawerViewHolderHeader viewHolderHeader = (DrawerViewHolderHeader) viewHolder;
            // Every view is set on each bind, fallbacks included, so a rebind after
            // changeHeaderData overwrites what the header showed before. The image call passes
            // R.mipmap.ic_image_empty as the default avatar.
            DrawerMenuHeader menuHeader = (DrawerMenuHeader) drawerMenu;
//            默认头像
            AtImageLoader.flyTo(menuHeader.getImage(),
                    viewHolderHeader.headerImage,
                    R.mipmap.ic_image_empty);
//            默认名字
            if (!AtCheckNull.strIsNull(menuHeader.getName())) {
                viewHolderHeader.name.setText(menuHeader.getName());
            } else {
                viewHolderHeader.name.setText(R.string.nick_null);
            }
//            默认手机号
            if (!AtCheckNull.strIsNull(menuHeader.getPhone())) {
                viewHolderHeader.phone.setText(menuHeader.getPhone());
            } else {
                // An empty string clears a phone number left from an earlier bind.
                viewHolderHeader.phone.setText("");
            }
        } else if (viewHolder instanceof DrawerViewHolderList) {
            DrawerViewHolderList viewHolderList = (DrawerViewHolderList) viewHolder;
            DrawerMenuList menuList = (DrawerMenuList) drawerMenu;
//            默认图标
            viewHolderList.icon.setText(menuList.getIcon());
//            默认文字
            viewHolderList.text.setText(menuList.getText());
//            消息个数
            if (menuList.getMessageNum() > 0) {
                // Any positive count gives the same dot. Dragging the dot away only hides it on
                // screen while the stored messageNum stays, so the dot comes back at the next bind
                // as long as the count is above 0.
                viewHolderList.iconMessage.showCirclePointBadge();
                viewHolderList.iconMessage.setDragDismissDelegage(badgeable ->
                        viewHolderList.iconMessage.hiddenBadge());
            } else {
                // Hiding explicitly removes a dot that a reused row may still show from its
                // previous entry.
                viewHolderList.iconMessage.hiddenBadge();
            }
//            订单、推荐有礼、钱包、消息中心、联系客服等
            if (!AtCheckNull.strIsNull(menuList.getContent())) {
                // isImage decides whether content is an image URL for recommendImage or text for
                // recommendText. The other view is hidden, so a row switching between the two
                // never shows both.
                if (menuList.isImage()) {
                    viewHolderList.recommendImage.setVisibility(View.VISIBLE);
                    AtImageLoader.flyTo(menuList.getContent(), viewHolderList.recommendImage);
                    if (viewHolderList.recommendText.getVisibility() == View.VISIBLE) {
                        viewHolderList.recommendText.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderList.recommendText.setVisibility(View.VISIBLE);
                    viewHolderList.recommendText.setText(menuList.getContent());
                    if (viewHolderList.recommendImage.getVisibility() == View.VISIBLE) {
                        viewHolderList.recommendImage.setVisibility(View.GONE);
                    }
                }
            } else {
                // Empty content hides both slots, which is the state of every row as built with
                // content "".
                if (viewHolderList.recommendText.getVisibility() == View.VISIBLE) {
                    viewHolderList.recommendText.setVisibility(View.GONE);
                }
                if (viewHolderList.recommendImage.getVisibility() == View.VISIBLE) {
                    viewHolderList.recommendImage.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof DrawerViewHolderAd) {
            DrawerViewHolderAd viewHolderAd = (DrawerViewHolderAd) viewHolder;
            DrawerMenuAd menuAd = (DrawerMenuAd) drawerMenu;
//            广告
            if (!AtCheckNull.strIsNull(menuAd.getImage())) {
                // An empty image skips the load, so the ad view keeps whatever it already
                // displays.
                AtImageLoader.flyTo(menuAd.getImage(), viewHolderAd.imageAd);
            }
        }
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        DrawerViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the three values returned by getItemViewType arrive here; any other value would
        // return null.
        switch (viewType) {
            case ITEM_HEADER:
                view = inflater.inflate(R.layout.drawer_menu_header, parent, false);
                viewHolder = new DrawerViewHolderHeader(view);
                break;
            case ITEM_LIST:
                view = inflater.inflate(R.layout.drawer_menu_list, parent, false);
                viewHolder = new DrawerViewHolderList(view);
                break;
            case ITEM_AD:
                view = inflater.inflate(R.layout.drawer_menu_ad, parent, false);
                viewHolder = new DrawerViewHolderAd(view);
                break;
        }
        return viewHolder;
    }

    /*******************************************************************************************************/
    /******************************************* 头部ViewHolder ********************************************/
    class DrawerViewHolderHeader extends DrawerViewHolder implements View.OnClickListener {
        /**
         * These holders are inner, non-static classes so they can read the adapter's mList and
         * callback directly. This field keeps only the entry of the latest click; onClick fills
         * it, not onBindViewHolder.
         */
        DrawerMenu drawerMenu;
        //        item引用
        View view;
        @BindView(R.id.header_image) CircleImageView headerImage;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.phone) TextView phone;

        DrawerViewHolderHeader(View itemView) {
            super(itemView);
            view = itemView;
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class,
            // so it must run before any of them are read.
            ButterKnife.bind(this, itemView);
//        添加点击事件
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
//        返回点击事件
            drawerMenu = mList.get(getLayoutPosition());
            // The layout position is read at click time, so the entry matches the row as it is
            // currently laid out; this adapter always passes false for isChecked.
            onDrawerMenuViewClick.onTouch(v, drawerMenu, getLayoutPosition(), false);
        }
    }

    /*******************************************************************************************************/
    /******************************************* 订单等等 ViewHolder ******************************************/
    class DrawerViewHolderList extends DrawerViewHolder implements View.OnClickListener {
        DrawerMenu drawerMenu;
        //        item引用
        View view;
        //        图标
        @BindView(R.id.icon) IconTextView icon;
        //        消息中心消息个数
        @BindView(R.id.icon_message) BGABadgeImageView iconMessage;
        //        名称
        @BindView(R.id.text) IconTextView text;
        //        推荐有礼内容，订单显示其他，消息中心显示消息
        @BindView(R.id.recommend_text) TextView recommendText;
        /**
         * recommendImage and recommendText share one slot, and onBindViewHolder keeps at most one
         * of them visible.
         */
        @BindView(R.id.recommend_image) ImageView recommendImage;

        DrawerViewHolderList(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
//        添加点击事件
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
//        返回点击事件
            drawerMenu = mList.get(getLayoutPosition());
            // Passes the holder's item view; the listener is set on that same view, so it is the
            // same object as v.
            onDrawerMenuViewClick.onTouch(view, drawerMenu, getLayoutPosition(), false);
        }
    }

    /*******************************************************************************************************/
    /******************************************* 底部广告位  ViewHolder ********************************************/
    class DrawerViewHolderAd extends DrawerViewHolder implements View.OnClickListener {
        DrawerMenu drawerMenu;
        //        item引用
        View view;
        //        广告位图片
        @BindView(R.id.image_ad) ImageView imageAd;

        /**
         * The whole ad row is clickable, and a click passes the DrawerMenuAd entry at its position
         * to the callback.
         */
        DrawerViewHolderAd(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
//        添加点击事件
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
//        返回点击事件
            drawerMenu = mList.get(getLayoutPosition());
            onDrawerMenuViewClick.onTouch(view, drawerMenu, getLayoutPosition(), false);
        }
    }
}
