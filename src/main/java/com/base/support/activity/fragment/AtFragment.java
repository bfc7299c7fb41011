package com.base.support.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.support.R;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base fragment: the fragment twin of AtActivity, holding its context while attached and at most
 * one loading dialog.
 */
public class AtFragment extends RxFragment {
    protected Context context;

    private AlertDialog alertDialog = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    /**
     * 子类初始化视图
     */
    protected void initView() {
    }

    public void dismissLoading() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
    }

    protected void showLoading(String msg) {
        dismissLoading();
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
