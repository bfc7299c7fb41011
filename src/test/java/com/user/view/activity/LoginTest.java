/*
 * Drives login from the main screen's drawer against the local CourierServer. With the app marked
 * logged out, it taps the drawer's first row and waits for the dialog fragment tagged flyLogin. It
 * types a number and submits it once the next button is ready, then types the SMS code the server
 * recorded. It then checks the header row, the logged-in flag and that the dialog has closed, and
 * tears the activity down.
 */
package com.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.user.view.Screens.waitFor;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.network.LocalServerRunner;
import com.user.view.widget.CodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.CourierServer;

/**
 * Logged out, the drawer header asks for login; the code the server sent logs the user in and the
 * header shows the user.
 */
@RunWith(LocalServerRunner.class)
public class LoginTest {

    @Test
    public void loginWithServerCodeFillsDrawerHeader() {
        // The number keys both the server's SMS code and its user record, which are read below.
        String mobile = "13900000041";
        AtApp.getInstance().setLoggedIn(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.drawerRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("flyLogin") != null);
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("flyLogin")).getDialog();

        ((TextView) dialog.findViewById(R.id.phone_edit)).setText(mobile);
        // A tag of 1 on the next button is what the test waits for before submitting the number.
        waitFor(() -> Integer.valueOf(1).equals(dialog.findViewById(R.id.phone_next).getTag()));
        dialog.findViewById(R.id.phone_next).performClick();
        CourierServer server = LocalServerRunner.server();
        // The server records the code only after the click's request arrives, so the code is
        // polled for rather than read at once.
        waitFor(() -> server.smsCode(mobile) != null);
        ((CodeView) dialog.findViewById(R.id.code_edit)).setText(server.smsCode(mobile));

        TextView phone = main.drawerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone);
        // Adapter position 0 is the header row, which changes after login, so its phone text is
        // polled.
        waitFor(() -> mobile.equals(phone.getText().toString()));
        assertTrue(AtApp.getInstance().isLoggedIn());
        TextView name = main.drawerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        assertEquals(server.user(mobile).nickName, name.getText().toString());
        // The dialog's removal is checked last, after the header already shows the user.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("flyLogin") == null);
        controller.pause().stop().destroy(); // no home screen stays subscribed for later tests
    }
}
