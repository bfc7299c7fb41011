/*
 * A plain View with only the two standard constructors; it adds no drawing or behaviour of its
 * own.
 */
package com.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 等待页地图上的圆形镂空遮罩
 */
public class HomeRoundHoleView extends View {

    public HomeRoundHoleView(Context context) {
        super(context);
    }

    public HomeRoundHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
