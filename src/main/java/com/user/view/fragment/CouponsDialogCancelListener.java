/*
 * Shared stateless dialog click listener that passes the dialog and the clicked index to
 * CouponsFragment2.onExchangeCancel. It binds no fragment, so one instance is reused everywhere.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class CouponsDialogCancelListener implements DialogInterface.OnClickListener
{
	private static final CouponsDialogCancelListener INSTANCE = new CouponsDialogCancelListener();

	private CouponsDialogCancelListener()
	{

	}

	public static DialogInterface.OnClickListener getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		CouponsFragment2.onExchangeCancel(dialog, which);
	}
}
