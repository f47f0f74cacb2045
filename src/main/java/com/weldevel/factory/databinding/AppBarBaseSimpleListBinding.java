/*
 * Wraps R.layout.app_bar_base_simple_list: a CoordinatorLayout root with two FloatingActionButtons
 * and a Toolbar. Both inflate overloads create the layout and pass its root to bind. bind finds
 * the three children in a fixed order and returns the binding only when all are present; otherwise
 * it throws for the first missing one.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.factory.R;

public final class AppBarBaseSimpleListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final FloatingActionButton fabRelations;

    @NonNull
    public final Toolbar toolbar;

    private AppBarBaseSimpleListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabRelations,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fabAdd = fabAdd;
        this.fabRelations = fabRelations;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBaseSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBaseSimpleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, and attaching happens only below when requested, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_base_simple_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarBaseSimpleListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a failed lookup leaves id pointing at that view;
        // with fab_relations missing, fab_add is found, id becomes R.id.fab_relations, and the
        // block breaks there.
        missingId: {
            id = R.id.fab_add;
            FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }
            id = R.id.fab_relations;
            FloatingActionButton fabRelations = ViewBindings.findChildViewById(rootView, id);
            if (fabRelations == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a CoordinatorLayout.
            return new AppBarBaseSimpleListBinding((CoordinatorLayout) rootView, fabAdd, fabRelations,
                    toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
