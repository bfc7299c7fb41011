/*
 * Dialog click listener carrying an address entry and its position. Each click goes to
 * AddressToFragment2.onItemOptionSelected with those two values plus the dialog and the clicked
 * index.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

import com.user.model.network.AddressListModel;

final class AddressItemDeleteClickListener implements DialogInterface.OnClickListener
{
	private final AddressToFragment2                       fragment;
	private final AddressListModel.DatasBean               bean;
	/**
	 * Captured once at creation; the handler receives this stored value on every click, not a
	 * fresh lookup.
	 */
	private final int                                      position;

	private AddressItemDeleteClickListener(AddressToFragment2 fragment, AddressListModel.DatasBean bean, int position)
	{
		this.fragment = fragment;
		this.bean = bean;
		this.position = position;
	}

	public static DialogInterface.OnClickListener create(AddressToFragment2 fragment, AddressListModel.DatasBean bean, int position)
	{
		return new AddressItemDeleteClickListener(fragment, bean, position);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AddressToFragment2.onItemOptionSelected(fragment, bean, position, dialog, which);
	}
}
