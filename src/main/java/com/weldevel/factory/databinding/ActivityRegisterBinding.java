/*
 * Resolves the registration layout's views once and keeps them in final fields: edit texts, their
 * TextInputLayout containers and the register button. Each container is held beside its edit text,
 * so one binding reaches both the wrapper and the input. inflate builds the tree from
 * activity_register and passes it to bind. bind looks up ten ids in order and either returns the
 * holder or throws an exception that names the first id it could not find.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.factory.R;

/**
 * Holds the views of activity_register: the fields of the registration form, each in its
 * TextInputLayout, and the register button. The repeated password is read through its container.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText companyName;

    @NonNull
    public final TextInputLayout companyNameContainer;

    @NonNull
    public final TextInputEditText fullname;

    @NonNull
    public final TextInputLayout fullnameContainer;

    @NonNull
    public final TextInputEditText password;

    /**
     * bind never looks up the edit text inside this container, so only the container's id has to
     * exist in the layout.
     */
    @NonNull
    public final TextInputLayout passwordAgainContainer;

    @NonNull
    public final TextInputLayout passwordContainer;

    /**
     * A Button here; ActivityLoginBinding uses the same id name for a button in a different
     * layout.
     */
    @NonNull
    public final Button register;

    @NonNull
    public final TextInputEditText username;

    @NonNull
    public final TextInputLayout usernameContainer;

    /**
     * Instances come only from bind, after all ten lookups succeed, so none of these fields is
     * null.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText companyName, @NonNull TextInputLayout companyNameContainer,
            @NonNull TextInputEditText fullname, @NonNull TextInputLayout fullnameContainer,
            @NonNull TextInputEditText password, @NonNull TextInputLayout passwordAgainContainer,
            @NonNull TextInputLayout passwordContainer, @NonNull Button register,
            @NonNull TextInputEditText username, @NonNull TextInputLayout usernameContainer) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.companyNameContainer = companyNameContainer;
        this.fullname = fullname;
        this.fullnameContainer = fullnameContainer;
        this.password = password;
        this.passwordAgainContainer = passwordAgainContainer;
        this.passwordContainer = passwordContainer;
        this.register = register;
        this.username = username;
        this.usernameContainer = usernameContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
     * to apply them.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false and the view is added by hand, so root stays the
        // inflated LinearLayout that bind casts. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated layout root. The lookups go beneath it, and the final cast
     * needs it to be a LinearLayout.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // company_name is looked up before company_name_container, so when both are missing
            // the edit text's id is the one reported.
            id = R.id.company_name;
            TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.company_name_container;
            TextInputLayout companyNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (companyNameContainer == null) {
                break missingId;
            }
            id = R.id.fullname;
            TextInputEditText fullname = ViewBindings.findChildViewById(rootView, id);
            if (fullname == null) {
                break missingId;
            }
            id = R.id.fullname_container;
            TextInputLayout fullnameContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullnameContainer == null) {
                break missingId;
            }
            // password and password_container are separate ids. A layout that keeps the container
            // but renames the edit text fails here and names R.id.password.
            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.password_again_container;
            TextInputLayout passwordAgainContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordAgainContainer == null) {
                break missingId;
            }
            id = R.id.password_container;
            TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainer == null) {
                break missingId;
            }
            id = R.id.register;
            Button register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }
            id = R.id.username;
            TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            id = R.id.username_container;
            TextInputLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
            if (usernameContainer == null) {
                break missingId;
            }
            // Reached only when every lookup returned a view.
            return new ActivityRegisterBinding((LinearLayout) rootView, companyName,
                    companyNameContainer, fullname, fullnameContainer, password,
                    passwordAgainContainer, passwordContainer, register, username,
                    usernameContainer);
        }
        // Example: a layout without username_container passes nine lookups and leaves id at
        // R.id.username_container. The message then ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
