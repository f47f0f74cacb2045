/*
 * Wraps R.layout.activity_todo, whose ConstraintLayout root has no child views with ids. The
 * binding therefore exposes only the root through getRoot.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldevel.factory.R;

public final class ActivityTodoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityTodoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTodoBinding bind(@NonNull View rootView) {
        // With no child lookups there is no labeled block, so a null root is rejected by this
        // explicit check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        return new ActivityTodoBinding((ConstraintLayout) rootView);
    }
}
