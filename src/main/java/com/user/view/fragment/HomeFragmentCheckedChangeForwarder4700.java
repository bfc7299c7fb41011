/*
 * Reacts to a RadioGroup selection change by calling the static HomeFragment.access$4700 with the
 * EditText and InputMethodManager captured at create, followed by the group and the newly checked
 * id. No fragment reference is held, so only the EditText and the InputMethodManager are kept
 * reachable by this listener.
 */
package com.user.view.fragment;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

final class HomeFragmentCheckedChangeForwarder4700 implements RadioGroup.OnCheckedChangeListener {
  private final EditText editText;
  private final InputMethodManager inputMethodManager;

  private HomeFragmentCheckedChangeForwarder4700(EditText editText, InputMethodManager inputMethodManager) {
    this.editText = editText;
    this.inputMethodManager = inputMethodManager;
  }

  public static RadioGroup.OnCheckedChangeListener create(EditText editText, InputMethodManager inputMethodManager) {
    return new HomeFragmentCheckedChangeForwarder4700(editText, inputMethodManager);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The two captured values go first and the two values from the callback go last, and this
    // order must match access$4700.
    HomeFragment.access$4700(this.editText, this.inputMethodManager, group, checkedId);
  }
}
