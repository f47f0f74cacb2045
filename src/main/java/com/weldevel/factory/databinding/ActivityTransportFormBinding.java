/*
 * Wraps R.layout.activity_transport_form, a DrawerLayout root with an included form, a
 * NavigationView and a Toolbar. Callers inflate it through one of the inflate overloads or pass an
 * existing root to bind. bind resolves the included form into its own FormTransportBinding, then
 * finds the other children, throwing for the first missing id.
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

import com.google.android.material.navigation.NavigationView;
import com.weldevel.factory.R;

public final class ActivityTransportFormBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Built by FormTransportBinding.bind on the child found under R.id.form_transport, so the
     * form's own views are reached through this nested binding.
     */
    @NonNull
    public final FormTransportBinding formTransport;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityTransportFormBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull FormTransportBinding formTransport,
            @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.formTransport = formTransport;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransportFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView means the method returns the layout's root
        // even when it attaches; a null parent together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_transport_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransportFormBinding bind(@NonNull View rootView) {
        DrawerLayout drawerLayout = (DrawerLayout)rootView;
        int id;
        missingId: {
            id = R.id.form_transport;
            View formTransportView = ViewBindings.findChildViewById(rootView, id);
            // Only the container view is checked here; if it exists but lacks its own required
            // children, the nested bind below throws instead.
            if (formTransportView == null) {
                break missingId;
            }
            FormTransportBinding formTransport = FormTransportBinding.bind(formTransportView);
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityTransportFormBinding((DrawerLayout) rootView, drawerLayout,
                    formTransport, navView, toolbar);
        }
        // Names the missing resource, taken from id as it stood when the block was left.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
