/*
 * Holds typed references to the views of R.layout.activity_silage_transport_form, whose root is a
 * DrawerLayout holding an included form, a NavigationView and a Toolbar. Both inflate overloads
 * build the view tree and hand its root to bind, and bind can also be called on a root that
 * already exists. bind checks each required child in a fixed order and throws at the first one it
 * cannot find; otherwise the returned object's final fields point at the found views.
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

public final class ActivitySilageTransportFormBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView, because bind passes the root view for both arguments.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FormSilageTransportBinding formTransport;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySilageTransportFormBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout,
            @NonNull FormSilageTransportBinding formTransport, @NonNull NavigationView navView,
            @NonNull Toolbar toolbar) {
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
    public static ActivitySilageTransportFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySilageTransportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so the returned root is always
        // the layout's own root and not the parent; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_silage_transport_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySilageTransportFormBinding bind(@NonNull View rootView) {
        DrawerLayout drawerLayout = (DrawerLayout)rootView;
        int id;
        // Each step stores its id before it searches, so a break leaves id naming the first
        // missing view; for example, with the toolbar absent, id is R.id.toolbar when the block
        // exits.
        missingId: {
            id = R.id.form_transport;
            View formTransportView = ViewBindings.findChildViewById(rootView, id);
            if (formTransportView == null) {
                break missingId;
            }
            FormSilageTransportBinding formTransport = FormSilageTransportBinding.bind(formTransportView);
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
            return new ActivitySilageTransportFormBinding((DrawerLayout) rootView, drawerLayout,
                    formTransport, navView, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
