package com.user.view.base;

import android.view.animation.Interpolator;

public class CycleInterpolator implements Interpolator {

    /**
     * Cycle change mode.
     * -----sine-----
     * Y = sin(0.5*PI*X)
     * -----cosine-----
     * Y = cos(0.5*PI*X)
     */
    private boolean sine = false;

    /**
     * Constructor with a specified boolean.
     * @param sine enable sine cycle or cosine cycle
     */
    public CycleInterpolator(boolean sine) {
        this.sine = sine;
    }

    @Override
    public float getInterpolation(float input) {
        if(sine) {
            // 0.25 * 2 * PI is PI / 2, so input 0..1 covers a quarter cycle. Sine rises 0 to 1 and
            // cosine falls 1 to 0. For example, input 0.5 gives about 0.707 for both.
            return (float)Math.sin(0.25f * 2.0f * Math.PI * input);
        } else {
            return (float)Math.cos(0.25f * 2.0f * Math.PI * input);
        }
    }
}
