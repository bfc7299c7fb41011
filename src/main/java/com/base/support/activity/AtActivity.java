/*
 * Base activity that registers itself with the application object from
 * AtApplication.getAtApplication on creation and removes itself on destruction. It also offers one
 * modal loading dialog: showLoading and dismissLoading share the alertDialog field, and each show
 * closes the previous dialog first, so at most one is held.
 */
package com.base.support.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.support.R;
import com.base.support.application.AtApplication;

public class AtActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    protected Context context;
    protected AtApplication atApplication;

    /**
     * Holds the dialog from the latest showLoading call; it is null when no dialog is held.
     */
    private AlertDialog alertDialog = null;

    public void dismissLoading() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // The reference is cleared even if the dialog was already hidden, so later calls find
            // nothing and do nothing.
            alertDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.atApplication = AtApplication.getAtApplication();
        atApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy keeps its window from outliving the activity.
        dismissLoading();
        if (context != null) {
            context = null;
        }
        if (atApplication != null) {
            atApplication.removeActivity(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showLoading(String msg) {
        dismissLoading();
        // With a non-null root, inflate attaches the layout to the throwaway LinearLayout and
        // returns that wrapper; findViewById still reaches the message view inside it.
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_loading, new LinearLayout(context));
        ((TextView) dialogView.findViewById(R.id.message)).setText(msg);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Back closes the dialog and is consumed; other keys fall through to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissLoading();
                    flag = true;
                }
                return flag;
            }
        });
        alertDialog.show();
    }
}
