/*
 * Wraps R.layout.app_bar_default_material_usage: a CoordinatorLayout root with a
 * FloatingActionButton, a TabLayout and a ViewPager. Callers inflate it through an inflate
 * overload or pass an existing root to bind. bind resolves the three children in order, stops at
 * the first missing one and throws naming it; otherwise it returns the binding with all three
 * fields set.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.weldevel.factory.R;

public final class AppBarDefaultMaterialUsageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fabPlus;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewPager;

    private AppBarDefaultMaterialUsageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fabPlus, @NonNull TabLayout tabs,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.fabPlus = fabPlus;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarDefaultMaterialUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarDefaultMaterialUsageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the inflater returns the layout's root; the optional addView below
        // does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_default_material_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarDefaultMaterialUsageBinding bind(@NonNull View rootView) {
        int id;
        // The order is fabPlus, tabs, view_pager; if tabs is missing, id holds R.id.tabs when the
        // block breaks, and view_pager is never looked up.
        missingId: {
            id = R.id.fabPlus;
            FloatingActionButton fabPlus = ViewBindings.findChildViewById(rootView, id);
            if (fabPlus == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a CoordinatorLayout.
            return new AppBarDefaultMaterialUsageBinding((CoordinatorLayout) rootView, fabPlus, tabs,
                    viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
