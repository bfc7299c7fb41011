// Stand-in for TapTargetView's TapTarget (com.getkeepsafe, not served: its served builds need androidx): a view to highlight with a title and text.
package com.getkeepsafe.taptargetview;

import android.view.View;

public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;
    int outerCircleColorRes;
    int targetRadius = 44;
    boolean drawShadow;
    boolean cancelable = true;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        this.outerCircleColorRes = colorRes;
        return this;
    }

    /** The radius of the target circle in dp. */
    public TapTarget targetRadius(int targetRadius) {
        this.targetRadius = targetRadius;
        return this;
    }

    public TapTarget drawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        return this;
    }

    /** Whether a tap outside the target dismisses it. */
    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The target view shows through the circle as it is, so there is nothing to tint. */
    public TapTarget tintTarget(boolean tintTarget) {
        return this;
    }
}
