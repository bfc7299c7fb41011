/*
 * Common holder type for the drawer adapter, so one RecyclerView.Adapter can hold the header, list
 * and ad holders, which onBindViewHolder tells apart with instanceof.
 */
package com.user.view.widget.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * **********************************************************************
 * instanceof 判读viewHolder时使用
 * ************************************************************************
 */
public class DrawerViewHolder extends RecyclerView.ViewHolder {
    public DrawerViewHolder(View itemView) {
        super(itemView);
    }
}
