/*
 * Singleton that builds an explicit Intent for either an activity class or
 * ManagerFragmentActivity, and starts it through launch. launch adds FLAG_ACTIVITY_NEW_TASK
 * whenever the context is not an Activity. The extra key for the Bundle comes from the target
 * itself, either the class's full name or the tag. The receiving screen must therefore look up its
 * arguments under that same key. Every overload funnels into one of the two core methods, so
 * changing extras or flags there covers all callers.
 */
package com.user.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.user.view.activity.ManagerFragmentActivity;

/**
 * Opens screens. A Class opens that activity with the Bundle under the class's name; a fragment
 * tag opens ManagerFragmentActivity with the tag under FRAGMENT_TAG and the Bundle under the tag.
 * The other method names are aliases of these two.
 */
public class Navigator {

    /**
     * Intent extra under which ManagerFragmentActivity finds the tag of the fragment to show.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";

    /**
     * Single shared instance. The private constructor prevents any other from being made.
     */
    private static final Navigator INSTANCE = new Navigator();

    public static Navigator getInstance() {
        return INSTANCE;
    }

    private Navigator() {
    }

    /**
     * 打开Activity，Bundle 放在类名下
     */
    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The key is the fully qualified class name, which is what MainActivity.showWelcomeAd
        // reads back with getClass().getName(). A null bundle is stored as a null extra.
        intent.putExtra(cls.getName(), bundle);
        launch(context, intent);
    }

    /**
     * 打开Fragment，Bundle 放在 tag 下
     */
    public void startFragment(Context context, String tag, Bundle bundle) {
        Intent intent = new Intent(context, ManagerFragmentActivity.class);
        // The tag serves twice: as the value under FRAGMENT_TAG, and as the key of the Bundle. The
        // receiver first reads the tag, then uses it to fetch the arguments.
        intent.putExtra(FRAGMENT_TAG, tag);
        intent.putExtra(tag, bundle);
        launch(context, intent);
    }

    // Outside an Activity (Application context from push) a new task is required.
    private void launch(Context context, Intent intent) {
        // An Activity context gets no extra flag, so the new screen joins the caller's task and
        // Back returns to the caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Overloads that take only a class pass a null Bundle. open, start and openActivity behave
     * exactly like this one.
     */
    public void startActivity(Context context, Class<?> cls) { startActivity(context, cls, null); }

    public void open(Context context, Class<?> cls) { startActivity(context, cls, null); }

    public void start(Context context, Class<?> cls) { startActivity(context, cls, null); }

    public void openActivity(Context context, Class<?> cls) { startActivity(context, cls, null); }

    /**
     * These class-plus-Bundle overloads differ from the tag overloads of the same names only by
     * the second argument's type. Passing a Class selects the activity route.
     */
    public void openWithBundle(Context context, Class<?> cls, Bundle bundle) { startActivity(context, cls, bundle); }

    public void navigate(Context context, Class<?> cls, Bundle bundle) { startActivity(context, cls, bundle); }

    public void openActivityWith(Context context, Class<?> cls, Bundle bundle) { startActivity(context, cls, bundle); }

    /**
     * Overloads that take only a tag pass a new empty Bundle, not null, so the fragment always
     * finds a non-null Bundle under its tag.
     */
    public void startFragment(Context context, String tag) { startFragment(context, tag, new Bundle()); }

    public void open(Context context, String tag) { startFragment(context, tag, new Bundle()); }

    public void navigate(Context context, String tag) { startFragment(context, tag, new Bundle()); }

    public void navigateToFragment(Context context, String tag) { startFragment(context, tag, new Bundle()); }

    public void openHistory(Context context, String tag) { startFragment(context, tag, new Bundle()); }

    public void openFragment(Context context, String tag) { startFragment(context, tag, new Bundle()); }

    /**
     * These tag-plus-Bundle overloads all forward the caller's Bundle unchanged, so a null Bundle
     * here reaches the fragment as a null extra.
     */
    public void openWithBundle(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }

    public void navigate(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }

    public void navigateWithData(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }

    public void startFragmentWithArgs(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }

    public void startFragmentWithBundle(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }

    public void openFragmentWith(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }

    public void openWithArgs(Context context, String tag, Bundle bundle) { startFragment(context, tag, bundle); }
}
