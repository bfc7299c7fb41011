/*
 * Dialog click listener that forwards each click to AddressToFragment2.onItemClick, with the
 * fragment and the address entry bound when the listener was created. One instance therefore
 * serves exactly one entry.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

import com.user.model.network.AddressListModel;

final class AddressItemClickListener implements DialogInterface.OnClickListener
{
	private final AddressToFragment2         fragment;
	/**
	 * Fixed per listener, so each entry shown needs its own listener from create.
	 */
	private final AddressListModel.DatasBean bean;

	private AddressItemClickListener(AddressToFragment2 fragment, AddressListModel.DatasBean bean)
	{
		this.fragment = fragment;
		this.bean = bean;
	}

	public static DialogInterface.OnClickListener create(AddressToFragment2 fragment, AddressListModel.DatasBean bean)
	{
		return new AddressItemClickListener(fragment, bean);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AddressToFragment2.onItemClick(fragment, bean, dialog, which);
	}
}
