/*
 * Wraps R.layout.app_bar_default_list, a CoordinatorLayout root holding one FloatingActionButton.
 * bind finds that button and builds the binding, or throws naming its id when it is absent.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.factory.R;

public final class AppBarDefaultListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fabPlus;

    private AppBarDefaultListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fabPlus) {
        this.rootView = rootView;
        this.fabPlus = fabPlus;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarDefaultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_default_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarDefaultListBinding bind(@NonNull View rootView) {
        int id;
        // With one child the labeled block has a single check, and a break can only leave id as
        // R.id.fabPlus.
        missingId: {
            id = R.id.fabPlus;
            FloatingActionButton fabPlus = ViewBindings.findChildViewById(rootView, id);
            if (fabPlus == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a CoordinatorLayout.
            return new AppBarDefaultListBinding((CoordinatorLayout) rootView, fabPlus);
        }
        // The message uses the resource name of id, which here is always fabPlus.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
