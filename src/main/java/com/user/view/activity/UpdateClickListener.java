package com.user.view.activity;

import android.support.v7.app.c;
import android.view.View;

import com.user.model.network.UpdateModel;

/**
 * Unlike UpdateDialogClickListener, this captures no activity or progress bar. The handler gets
 * only the update model, the dialog and the clicked view.
 */
final /* synthetic */ class UpdateClickListener implements View.OnClickListener {

    private final UpdateModel updateModel;
    private final c dialog;

    private UpdateClickListener(UpdateModel localModel, c dialog) {
        this.updateModel = localModel;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UpdateModel localModel, c dialog) {
        return new UpdateClickListener(localModel, dialog);
    }

    @Override
    public void onClick(View view) {
        MainActivity.lambda$showUpdateDialog$9(this.updateModel, this.dialog, view);

    }

}
