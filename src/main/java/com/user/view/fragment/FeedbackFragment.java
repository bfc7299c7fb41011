/*
 * Collects free-text feedback and sends it when the action-bar submit item is tapped. onCreateView
 * inflates the layout and binds the EditText. onActivityCreated sets the title and turns on the
 * options menu, so onCreateOptionsMenu adds the send icon. onOptionsItemSelected reads the text
 * and either opens the debugging screen or calls submitFeedback. A successful submit shows the
 * server's message and finishes the host activity, a failure shows the error and leaves the text
 * in place, and onDestroyView releases the binding.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtToast;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.SingleResultModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackFragment extends BaseFragment
{
    private Unbinder unbinder;
    @ BindView(R.id.edit_feedback)
    EditText editFeedback;

    private void setPageTitle()
    {
        getActivity().setTitle("意见反馈");
    }

    private void submitFeedback(String feedbackContent)
    {
        // The loading indicator is dismissed in both the success and the error callback, so each
        // outcome of the request clears it.
        showLoading(LocationStrings.LOADING_MESSAGE);
        // bindToLifecycle ends the subscription with the fragment's lifecycle. The request runs on
        // an io thread, and the callbacks run on the main thread because they touch the UI and the
        // activity.
        ApiClient.getInstance().submitSuggestion(feedbackContent)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SingleResultModel model) -> {
                            dismissLoading();
                            AtToast.ts(model.getInfo());
                            getActivity().finish();
                        }
                        ,(Throwable e) -> {
                            dismissLoading();
                            AtToast.ts(e.getMessage());
                        });
    }

    private void enableOptionsMenu()
    {
        // Without this call onCreateOptionsMenu is not invoked for the fragment and the submit
        // item never appears.
        setHasOptionsMenu(true);
    }

    private void openDebugFragment()
    {
        Navigator.getInstance().startFragment(getActivity(), "debugging_fragment");
        // Clears the field so the time code is not left in the box when the user comes back.
        editFeedback.setText("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setPageTitle();
        enableOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_feedback, menu);
        MenuItem menuItem = menu.findItem(R.id.submit);
        menuItem.setIcon(new IconDrawable(getActivity(), MaterialIcons.md_send).colorRes(R.color.drawer_menu_icon).actionBarSize());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup  root = (ViewGroup) inflater.inflate(R.layout.fragment_feedback, container, false);
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // After unbind editFeedback is null, so nothing may touch it once the view is destroyed.
        unbinder.unbind();
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        switch (menuitem.getItemId())
        {
            default:
                return super.onOptionsItemSelected(menuitem);

            case R.id.submit:
                // Empty text falls through to break and the method still returns true, so the tap
                // is consumed without sending a request.
                if (!AtCheckNull.editTextIsNull(editFeedback))
                {
                    String feedbackContent = editFeedback.getText().toString();
                    // Entering the current time as "//HH//mm" opens the debugging screen instead of submitting
                    if(feedbackContent.equals(AtDate.getCustomDateTime("//HH//mm")))
                    {
                        openDebugFragment();
                        return true;
                    }else{
                        submitFeedback(feedbackContent);
                        return true;
                    }
                }
                break;
        }
        return true;
    }
}
