/*
 * Finds the feedback EditText in the inflated view and stores it on the fragment, then clears both
 * it and its own target reference on unbind; a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class FeedbackFragment_ViewBinding
        implements Unbinder
{

    public FeedbackFragment_ViewBinding(FeedbackFragment feedbackfragment, View view)
    {
        target = feedbackfragment;
        // Throws if the layout has no edit_feedback view of type EditText.
        feedbackfragment.editFeedback = Utils.findRequiredViewAsType(view, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    }

    public void unbind()
    {
        FeedbackFragment feedbackfragment = target;
        if (feedbackfragment == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target = null;
            feedbackfragment.editFeedback = null;
            return;
        }
    }

    private FeedbackFragment target;
}
