/*
 * Adapts a GuidePagesActivity to View.OnClickListener. create stores the activity, and every click
 * passes that activity and the clicked view to the static GuidePagesActivity.clickLeave.
 */
package com.user.view.activity;

import android.view.View;

final class GuidePagesClickListener implements View.OnClickListener {

    private final GuidePagesActivity activity;

    private GuidePagesClickListener(GuidePagesActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GuidePagesActivity activity) {
        return new GuidePagesClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        GuidePagesActivity.clickLeave(activity, view);
    }
}
