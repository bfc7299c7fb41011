/*
 * Click listener that stores an update model and a dialog. On click it passes both, with the
 * clicked view, to MainActivity.onUpdateLater; it keeps no activity, so the handler receives only
 * these values.
 */
package com.user.view.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.user.model.network.UpdateModel;

final /* synthetic */ class UpdateClickListener implements View.OnClickListener {

    private final UpdateModel updateModel;
    private final AlertDialog dialog;

    private UpdateClickListener(UpdateModel localModel, AlertDialog dialog) {
        this.updateModel = localModel;
        this.dialog = dialog;
    }

    /**
     * Each call returns a new listener bound to the given model and dialog.
     */
    public static View.OnClickListener create(UpdateModel localModel, AlertDialog dialog) {
        return new UpdateClickListener(localModel, dialog);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onUpdateLater(this.updateModel, this.dialog, view);

    }

}
