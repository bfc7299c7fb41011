/*
 * A support-library Fragment that passes onStart, onStop and onDestroy on to the object given to
 * its constructor, and passes onLowMemory on to its j field once that field is set. On attach it
 * gets an n for the activity's support fragment manager from k.a(). If that n is another instance,
 * this one joins that instance's child set, and it leaves the set again on detach.
 */
package com.bumptech.glide.d;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.HashSet;

public class n extends Fragment
{

    private class a
        implements l
    {
    }


    private final l c;
    private final com.bumptech.glide.d.a b;
    /**
     * Child n instances added by their onAttach; being a set, a repeated add of the same instance
     * is ignored.
     */
    private final HashSet<n> d;
    private com.bumptech.glide.j a;
    private n e;

    public n()
    {
        this(new com.bumptech.glide.d.a());
    }

    @SuppressLint("ValidFragment")
    public n( com.bumptech.glide.d.a lifecycle)
    {
        c = new n.a();
        d = new HashSet<>();
        b = lifecycle;
    }

    private void a( n child)
    {
        d.add(child);
    }

    private void b( n child)
    {
        d.remove(child);
    }

    com.bumptech.glide.d.a a()
    {
        return b;
    }

    public void a( com.bumptech.glide.j manager)
    {
        a = manager;
    }

    public com.bumptech.glide.j b()
    {
        return a;
    }

    public l c()
    {
        return c;
    }

    @Override
    public void onAttach( Activity activity)
    {
        super.onAttach(activity);
        // register with the fragment kept for this activity's fragment manager
        e = k.a().a(getActivity().getSupportFragmentManager());
        // When k hands back this same instance, it is not added to its own child set.
        if(e != this)
            e.a(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        b.c();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if(e != null)
        {
            e.b(this);
            e = null;
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // The j field stays null until a(manager) is called, so low-memory calls before that are
        // dropped.
        if(a != null)
            a.a();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        b.a();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        b.b();
    }
}
