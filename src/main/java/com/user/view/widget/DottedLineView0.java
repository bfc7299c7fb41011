/*
 * Draws one dashed vertical line at the view's horizontal center, using a paint set up once in the
 * constructor and bounds saved by onLayout, so the line has zero length until layout has run.
 */
package com.user.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.c.a_2;
import android.util.AttributeSet;
import android.view.View;

import com.base.support.utils.AtScreen;
import com.nuosheng.express.R;

public class DottedLineView0 extends View {

    private Paint mPaint;
    private Rect mRect;

    public DottedLineView0(Context context) {
        this(context, null);
    }

    public DottedLineView0(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer so the dash path effect is rendered
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRect = new Rect();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置是否使用图像抖动处理
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setColor(a_2.c(context, R.color.light_text));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(AtScreen.dp2px(0.5f));
        // Dashes and gaps are each 8 pixels, and the phase of 1 starts the pattern one pixel in.
        mPaint.setPathEffect(new DashPathEffect(new float[]{8, 8, 8, 8},1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The right minus left difference is the width, so bounds 100 to 140 put the line at x =
        // 20 in local coordinates.
        float middle = (mRect.right - mRect.left) / 2F;
        // Adding 0F makes the length a float; the line runs from the top edge to the view's
        // height.
        canvas.drawLine(middle, 0, middle, (mRect.bottom + 0F) - mRect.top, mPaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These are parent coordinates, but onDraw uses only their differences, so the view's
        // offset does not matter.
        mRect.left = left;
        mRect.top = top;
        mRect.right = right;
        mRect.bottom = bottom;
    }
}
