/*
 * Finds the search view, the recycler view and the add-address view in the inflated layout. It
 * stores the first two on the fragment and routes clicks on the add view to the fragment's
 * onClick. unbind clears the fragment fields and the click listener; calling it a second time
 * throws IllegalStateException because target is already null.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nuosheng.express.R;

public class HomeAddressFromFragment2_ViewBinding
  implements Unbinder
{

  public HomeAddressFromFragment2_ViewBinding(HomeAddressFromFragment2 homeaddressfromfragment, View view)
  {
    target = homeaddressfromfragment;
    homeaddressfromfragment.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
    homeaddressfromfragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add view is kept in addressAddView so unbind can remove its click listener.
    view = Utils.findRequiredView(view, R.id.address_add_view, "method 'onClick'");
    addressAddView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so the fragment's onClick is not
    // run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view1)
      {
        homeaddressfromfragment.onClick();
      }
    });
  }

  public void unbind()
  {
    HomeAddressFromFragment2 homeaddressfromfragment = target;
    if(homeaddressfromfragment == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    } else
    {
      target = null;
      homeaddressfromfragment.searchView = null;
      homeaddressfromfragment.recyclerView = null;
      addressAddView.setOnClickListener(null);
      addressAddView = null;
      return;
    }
  }

  private HomeAddressFromFragment2 target;
  private View addressAddView;
}
