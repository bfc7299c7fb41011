/*
 * Date-picker listener bound to one UserInfoFragment that forwards the picker view and the chosen
 * year, month and day unchanged to onDateSet. As Android's DatePicker reports it, the month is
 * zero-based, so January arrives as 0.
 */
package com.user.view.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickerHandler implements DatePickerDialog.OnDateSetListener {

    private final UserInfoFragment fragment;

    private DatePickerHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static DatePickerDialog.OnDateSetListener create(UserInfoFragment fragment) {
        return new DatePickerHandler(fragment);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        UserInfoFragment.onDateSet(fragment, view, year, month, dayOfMonth);
    }
}
