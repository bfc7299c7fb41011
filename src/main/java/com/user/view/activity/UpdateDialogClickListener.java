/*
 * Click listener that captures the activity, update model, progress bar and dialog when it is
 * created. On click it passes all four, plus the clicked view, to MainActivity.onUpdateNow, so the
 * handler works on the very bar and dialog this listener was built with.
 */
package com.user.view.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.user.model.network.UpdateModel;

final /* synthetic */ class UpdateDialogClickListener implements View.OnClickListener {

    private final MainActivity mainActivity;
    private final UpdateModel updateModel;
    private final ProgressBar progressBar;
    /**
     * The dialog given at creation; the handler receives this reference rather than looking one
     * up.
     */
    private final AlertDialog dialog1;

    private UpdateDialogClickListener(MainActivity main, UpdateModel localModel, ProgressBar localPar, AlertDialog dialog) {
        this.mainActivity = main;
        this.updateModel = localModel;
        this.progressBar = localPar;
        this.dialog1 = dialog;
    }

    /**
     * Each call returns a new listener; the arguments go into the fields in the same order the
     * handler later receives them.
     */
    public static View.OnClickListener create(MainActivity activity, UpdateModel localModel, ProgressBar localPar, AlertDialog dialog) {
        return new UpdateDialogClickListener(activity, localModel,localPar,dialog);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onUpdateNow(this.mainActivity, this.updateModel, this.progressBar, this.dialog1, view);
    }
}
