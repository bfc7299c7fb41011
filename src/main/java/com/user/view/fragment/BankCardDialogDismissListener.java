/*
 * Dialog click listener that forwards the dialog and the clicked button index, with the
 * BankCardFragment2 captured at creation, to BankCardFragment2.onDialogDismiss. Unlike the cancel
 * listener, it needs a fragment.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class BankCardDialogDismissListener implements DialogInterface.OnClickListener
{
	private final BankCardFragment2 fragment;

	private BankCardDialogDismissListener(BankCardFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(BankCardFragment2 fragment)
	{
		return new BankCardDialogDismissListener(fragment);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		BankCardFragment2.onDialogDismiss(fragment, dialog, which);
	}
}
