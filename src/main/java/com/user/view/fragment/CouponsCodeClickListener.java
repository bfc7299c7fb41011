/*
 * Dialog click listener that hands the EditText captured at creation, together with the fragment,
 * the dialog and the clicked index, to CouponsFragment2.onExchangeConfirm.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

final class CouponsCodeClickListener implements DialogInterface.OnClickListener
{
	private final CouponsFragment2 fragment;
	/**
	 * Held by reference, so the handler sees whatever the text field contains at click time, not
	 * at creation.
	 */
	private final EditText                  editText;

	private CouponsCodeClickListener(CouponsFragment2 fragment, EditText editText)
	{
		this.fragment = fragment;
		this.editText = editText;
	}

	public static DialogInterface.OnClickListener create(CouponsFragment2 fragment, EditText editText)
	{
		return new CouponsCodeClickListener(fragment, editText);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		CouponsFragment2.onExchangeConfirm(fragment, editText, dialog, which);
	}
}
