/*
 * Edits the profile fields one after another through their dialogs and pickers. After each edit it
 * waits for the server's live `User` record for that number to change. The avatar step fakes the
 * image picker by setting its chosen file, building it from the captured intent and returning its
 * result to the profile screen. The phone change runs last because the new number is the login
 * account and ends the session.
 */
package com.user.view.fragment;

import static com.user.view.Screens.click;
import static com.user.view.Screens.dialog;
import static com.user.view.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.CourierServer;

@RunWith(LocalServerRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void savesNicknameSexBirthdayAvatarAndChangesPhoneWithCode() {
        // The id is kept to prove at 478 that the same account moved to the new number.
        String userId = TestSession.login("13766000003").getId();
        CourierServer.User user = LocalServerRunner.server().user("13766000003");
        Activity activity = Screens.open("user_info_fragment", null);
        TextView nick = (TextView) activity.findViewById(R.id.nick);
        // Waits for the nickname so the screen has the user's data before any edit.
        waitFor(() -> nick.getText().length() > 0);

        click(activity, R.id.nick_item);
        AlertDialog edit = dialog();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("小明");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "小明".equals(user.nickName));

        click(activity, R.id.sex_item);
        // The first sex option is stored on the server as "W".
        dialog().getListView().performItemClick(null, 0, 0);
        waitFor(() -> "W".equals(user.sex));

        click(activity, R.id.birthday_item);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months are zero-based, so 2 means March and the stored date is
        // 1990-03-07.
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the screen shows the date once the server's reply is in
        waitFor(() -> "1990-03-07".equals(Screens.text(activity, R.id.birthday)));
        assertEquals("1990-03-07", user.birthday);

        // the picked PNG goes up compressed (Luban writes a JPEG)
        ImageGridActivity.chosenFile = new File("src/main/res/mipmap/ic_add.png").getAbsoluteFile();
        click(activity, R.id.head_image_item);
        // The intent the profile started for a result is used to build the picker. The picker's
        // result code and intent are then fed back to the profile as its result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity gallery = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        shadowOf(activity).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The stored picture path ends in ".jpg" although the chosen file is a PNG.
        waitFor(() -> user.headPicture.endsWith(".jpg"));

        click(activity, R.id.phone_item);
        AlertDialog phone = dialog();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13766000004");
        phone.findViewById(R.id.send_code).performClick();
        // The server records the code it sent, which is read back as the code to type.
        waitFor(() -> LocalServerRunner.server().smsCode("13766000004") != null);
        ((EditText) phone.findViewById(R.id.edit_code)).setText(LocalServerRunner.server().smsCode("13766000004"));
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "13766000004".equals(user.mobile));
        assertEquals(userId, LocalServerRunner.server().user("13766000004").userId);
        // the number is the login account: the user logs in again
        waitFor(() -> !AtApp.getInstance().isLoggedIn());
    }
}
