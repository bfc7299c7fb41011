/*
 * Start listener for a ViewAnimator animation. create captures a Test2Activity, and onStart passes
 * it to the static Test2Activity.onLoadAnimation when the animation begins.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.AnimationListener;

final class Test2AnimStartListener implements AnimationListener.Start {

    private final Test2Activity activity;

    private Test2AnimStartListener(Test2Activity activity) {
        this.activity = activity;
    }

    public static AnimationListener.Start create(Test2Activity activity) {
        return new Test2AnimStartListener(activity);
    }

    @Override
    public void onStart() {
        Test2Activity.onLoadAnimation(activity);
    }
}
