// Stand-in for TapTargetView (com.getkeepsafe, not served: its served builds need androidx): a dimmed overlay with a circle round the target.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TapTargetView extends View {

    public static class Listener {
        /** A tap on the target; by default it dismisses the view. */
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }
    }

    private final TapTarget target;
    private final Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = Float.NaN;
    private float touchY;

    private TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        this.target = target;
        this.listener = listener;
        setOnClickListener(v -> onTap());
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Removes the view at once, with no exit animation and no call to the listener's
     * onTargetDismissed, both of which TapTargetView's dismiss gives.
     */
    public void dismiss(boolean tappedTarget) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    // A click without a touch point (performClick) counts as a tap on the target.
    private void onTap() {
        float[] center = targetCenter();
        boolean onTarget = Float.isNaN(touchX)
                || Math.hypot(touchX - center[0], touchY - center[1]) <= targetRadiusPx();
        if (onTarget) {
            listener.onTargetClick(this);
        } else if (target.cancelable) {
            // A tap off the target dismisses straight away here; TapTargetView first calls the
            // listener's onTargetCancel, whose default does the dismissing.
            dismiss(false);
        }
    }

    private float targetRadiusPx() {
        return target.targetRadius * getResources().getDisplayMetrics().density;
    }

    private float[] targetCenter() {
        int[] own = new int[2];
        int[] of = new int[2];
        getLocationOnScreen(own);
        target.view.getLocationOnScreen(of);
        return new float[] {of[0] - own[0] + target.view.getWidth() / 2f, of[1] - own[1] + target.view.getHeight() / 2f};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] center = targetCenter();
        float radius = targetRadiusPx();
        canvas.drawColor(0x99000000);
        paint.setColor(target.outerCircleColorRes != 0
                ? ContextCompat.getColor(getContext(), target.outerCircleColorRes) : Color.DKGRAY);
        if (target.drawShadow) {
            paint.setShadowLayer(radius / 4, 0, radius / 8, 0x66000000);
        }
        canvas.drawCircle(center[0], center[1], radius * 3, paint);
        paint.clearShadowLayer();
        paint.setColor(Color.WHITE);
        paint.setAlpha(60);
        canvas.drawCircle(center[0], center[1], radius, paint);
        paint.setAlpha(255);
        float textX = Math.max(radius, center[0] - radius * 2);
        float textY = center[1] + radius * 1.5f;
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(String.valueOf(target.title), textX, textY, paint);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(String.valueOf(target.description), textX, textY + paint.getTextSize() * 1.5f, paint);
    }
}
