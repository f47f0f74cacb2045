/*
 * Holds typed references to the views of R.layout.activity_transport: a DrawerLayout root with a
 * NavigationView, a TabLayout, a Toolbar and a ViewPager. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks the four children in a fixed order, stops at the
 * first one that is absent and throws naming it; otherwise it builds the binding, whose fields
 * point at the found views.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.weldevel.factory.R;

public final class ActivityTransportBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Refers to the same view as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityTransportBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
            @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching is done by the addView call below,
        // and only when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_transport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransportBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException before a missing child is ever reported.
        DrawerLayout drawerLayout = (DrawerLayout)rootView;
        int id;
        // The lookup order is nav_view, tabs, toolbar, view_pager; if both tabs and view_pager are
        // missing, only tabs is reported, because the block is left at the first null.
        missingId: {
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityTransportBinding((DrawerLayout) rootView, drawerLayout, navView, tabs,
                    toolbar, viewPager);
        }
        // The id left by the failed step is turned into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
