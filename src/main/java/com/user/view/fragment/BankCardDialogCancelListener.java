/*
 * Shared stateless dialog click listener that passes the dialog and the clicked button index
 * straight to BankCardFragment2.onDialogCancel. No fragment is involved, so one instance serves
 * all callers.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class BankCardDialogCancelListener implements DialogInterface.OnClickListener
{
	private static final BankCardDialogCancelListener INSTANCE = new BankCardDialogCancelListener();

	private BankCardDialogCancelListener()
	{

	}

	public static DialogInterface.OnClickListener getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		BankCardFragment2.onDialogCancel(dialog, which);
	}
}
