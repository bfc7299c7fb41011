/*
 * Walks the app from the manifest's launcher activity inside Robolectric. It grants permissions
 * and waits for the config model, then builds each started activity in turn from its intent and
 * takes a screenshot. On a screen with a guide pager it swipes to the last page and presses the
 * button there. It stops at the first screen that has a drawer, after opening the drawer. shoot
 * draws the decor view into a numbered PNG under target and prints the visible texts.
 */
package com.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;
import com.user.network.config.UserSessionManager;
import com.user.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README "Start"): the server replacement, AtApp, then the launcher activity of the
 * manifest; follows every activity it starts, and for each screen writes target/start-N-name.png
 * and prints the visible texts. Run with: mvn -B test -Dtest=Start
 */
@RunWith(LocalServerRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Counts screenshots over the whole run; the pre-increment makes the first file number 1.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The result of until is ignored, so a config that never arrives does not stop the walk
        // here.
        Screens.until(() -> UserSessionManager.getInstance().getConfigModel() != null);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends once nextIntent returns null, which happens when no new activity starts
        // within its wait of about ten seconds.
        while (next != null) {
            // The recorded intent is passed in, so the activity sees its extras; setup carries it
            // through to resumed and visible.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shoot(activity, "");
            if (activity.findViewById(R.id.viewpager) != null) {
                ViewPager pager = activity.findViewById(R.id.viewpager);
                // With four pages, for example, items 0, 1 and 2 each get one swipe, and the loop
                // stops on item 3.
                while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    // one swipe to the left
                    pager.beginFakeDrag();
                    pager.fakeDragBy(-pager.getWidth());
                    pager.endFakeDrag();
                    // Idling lets the drag settle on the new item before getCurrentItem is checked
                    // again.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                View fly = activity.findViewById(R.id.fly);
                // Waits until the button is visible with alpha above 0.99, so the screenshot shows
                // it at full opacity.
                Screens.until(() -> fly.getVisibility() == View.VISIBLE && fly.getAlpha() > 0.99f);
                shoot(activity, "-last-page");
                // The click is expected to start the next activity, which nextIntent picks up at
                // the end of the loop.
                fly.performClick();
            }
            // A drawer ends the walk: it is opened without animation, captured, and the test
            // returns.
            if (activity.findViewById(R.id.drawer_layout) != null) {
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START, false);
                Screens.until(() -> drawer.isDrawerOpen(GravityCompat.START));
                shoot(activity, "-drawer");
                return;
            }
            next = Screens.nextIntent();
        }
    }

    private void shoot(Activity activity, String what) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Waits for layout, because Bitmap.createBitmap throws on a width of zero.
        Screens.until(() -> root.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third shot of MainActivity with the suffix -drawer is written to
        // target/start-3-MainActivity-drawer.png.
        String file = "target/start-" + (++shots) + "-" + activity.getClass().getSimpleName() + what + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + file + "\n   " + String.join(" | ", texts));
    }

    private static void collectTexts(View view, List<String> texts) {
        // Skips a view that is not shown or has no visible on-screen area, together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Texts that are empty or only whitespace are left out, but kept texts are added
        // untrimmed.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
