/*
 * Wraps R.layout.activity_worktype_list, whose root view is itself a RecyclerView. bind checks the
 * root for null and casts it, with no child lookups.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldevel.factory.R;

public final class ActivityWorktypeListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object as rootView: bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RecyclerView myRecyclerView;

    private ActivityWorktypeListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView myRecyclerView) {
        this.rootView = rootView;
        this.myRecyclerView = myRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorktypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorktypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_worktype_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorktypeListBinding bind(@NonNull View rootView) {
        // There is no labeled block here, so a null root is rejected explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView.
        RecyclerView myRecyclerView = (RecyclerView) rootView;
        return new ActivityWorktypeListBinding(myRecyclerView, myRecyclerView);
    }
}
