/*
 * Routes a dialog item click to AddBankCardFragment2.onTypeSelected. It hands over the fragment
 * and the options array fixed at creation, along with the dialog and the clicked index.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class AddBankCardTypeClickListener implements DialogInterface.OnClickListener
{
	private final AddBankCardFragment2 fragment;
	/**
	 * Stored as given, so the same array reaches the handler with every click.
	 */
	private final String[]                        options;

	private AddBankCardTypeClickListener(AddBankCardFragment2 fragment, String[] options)
	{
		this.fragment = fragment;
		this.options = options;
	}

	public static DialogInterface.OnClickListener create(AddBankCardFragment2 fragment, String[] options)
	{
		return new AddBankCardTypeClickListener(fragment, options);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AddBankCardFragment2.onTypeSelected(fragment, options, dialog, which);
	}
}
