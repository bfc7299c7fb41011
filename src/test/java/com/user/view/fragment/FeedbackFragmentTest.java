/*
 * Checks the feedback screen's submit menu item in three steps that share one server suggestions
 * list. Empty text stores nothing. Text equal to the current time formatted as //HH//mm starts
 * debugging_fragment instead of sending. Plain text is stored and closes the screen.
 */
package com.user.view.fragment;

import static com.user.view.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.base.support.utils.AtDate;
import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.util.helper.Navigator;
import com.user.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(LocalServerRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void feedbackTextIsStoredEmptyIsNotSentTimeCodeOpensDebugging() {
        TestSession.login("13766000007");
        List<String> stored = LocalServerRunner.server().user("13766000007").suggestions;
        Activity activity = Screens.open("feedback_fragment", null);
        EditText edit = (EditText) activity.findViewById(R.id.edit_feedback);

        shadowOf(activity).clickMenuItem(R.id.submit);
        // Draining the main looper lets any submit work run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored.isEmpty());

        edit.setText(AtDate.getCustomDateTime("//HH//mm"));
        shadowOf(activity).clickMenuItem(R.id.submit);
        // FRAGMENT_TAG in the started intent names the screen it opens.
        assertEquals("debugging_fragment", Screens.nextIntent().getStringExtra(Navigator.FRAGMENT_TAG));
        assertTrue(stored.isEmpty());

        edit.setText("下单很方便");
        shadowOf(activity).clickMenuItem(R.id.submit);
        // The list is read once the screen is finishing, which the test takes as the sign that the
        // request has completed.
        waitFor(activity::isFinishing);
        assertEquals("下单很方便", stored.get(0));
    }
}
