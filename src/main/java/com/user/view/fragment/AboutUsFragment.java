/*
 * Shows the about screen by inflating fragment_about_us, binding the version TextView through
 * ButterKnife, setting the activity title and filling in the app's version name. onCreateView has
 * to run before onActivityCreated, because initVersion writes to version, which only exists once
 * binding is done; onDestroyView releases the binding again.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtPhoneInfo;
import com.nuosheng.express.R;
import com.user.view.base.BaseFragment;

public class AboutUsFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.version) TextView version;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        initVersion();
    }

    private void initTitle() {
        getActivity().setTitle("关于小哥");
    }

    /**
     * When AtCheckNull.strIsNull reports the version name as missing, the text is left as the
     * layout set it.
     */
    private void initVersion() {
        String versionName = AtPhoneInfo.getVersionName();
        if (!AtCheckNull.strIsNull(versionName)) {
            version.setText(versionName);
        }
        // Touches are passed on without being consumed
        version.setOnTouchListener((view, event) -> false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = (ViewGroup)inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initToolbarElevation();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder nulls version here, so nothing may touch that field after this point until
        // the view is created again.
        unbinder.unbind();
    }
}
