/*
 * Turns a GuidePagesActivity$1 instance into a ViewAnimator start listener. create captures the
 * instance, and when an animation starts, onStart hands it to the static
 * GuidePagesActivity$1.onAnimationStart.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.AnimationListener;

final class GuidePagesStartListener implements AnimationListener.Start {

    private final GuidePagesActivity$1 activity;

    private GuidePagesStartListener(GuidePagesActivity$1 activity) {
        this.activity = activity;
    }

    public static AnimationListener.Start create(GuidePagesActivity$1 activity) {
        return new GuidePagesStartListener(activity);
    }

    @Override
    public void onStart() {
        GuidePagesActivity$1.onAnimationStart(activity);
    }
}
