/*
 * Inflates or wraps the login layout and looks up its ten child views once, keeping them in final
 * fields. inflate builds the view tree and passes it to bind. bind finds each id in a fixed order
 * and either builds the holder or throws an exception that names the first id it could not find.
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

/**
 * Holds the views of activity_login: logo, username and password fields, the login, pin pad and
 * register buttons, and the four language buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button langEn;

    @NonNull
    public final Button langEt;

    @NonNull
    public final Button langLv;

    @NonNull
    public final Button langRu;

    @NonNull
    public final Button login;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final EditText password;

    @NonNull
    public final Button pinpad;

    @NonNull
    public final Button register;

    @NonNull
    public final EditText username;

    /**
     * Only bind creates instances, and only after every view has been found, so no field is ever
     * null.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button langEn,
            @NonNull Button langEt, @NonNull Button langLv, @NonNull Button langRu,
            @NonNull Button login, @NonNull ImageView logo, @NonNull EditText password,
            @NonNull Button pinpad, @NonNull Button register, @NonNull EditText username) {
        this.rootView = rootView;
        this.langEn = langEn;
        this.langEt = langEt;
        this.langLv = langLv;
        this.langRu = langRu;
        this.login = login;
        this.logo = logo;
        this.password = password;
        this.pinpad = pinpad;
        this.register = register;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the root's own layout_ attributes have no parent to
     * apply them.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so root stays the layout's own LinearLayout
        // rather than the parent, and it is attached by hand afterward. A true attachToParent
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups search beneath rootView, and rootView itself must be the layout's LinearLayout,
     * or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is named in the exception below.
        int id;
        missingId: {
            // The lookups follow the fields alphabetically. The order only decides which missing
            // id is reported first.
            id = R.id.lang_en;
            Button langEn = ViewBindings.findChildViewById(rootView, id);
            if (langEn == null) {
                break missingId;
            }
            id = R.id.lang_et;
            Button langEt = ViewBindings.findChildViewById(rootView, id);
            if (langEt == null) {
                break missingId;
            }
            id = R.id.lang_lv;
            Button langLv = ViewBindings.findChildViewById(rootView, id);
            if (langLv == null) {
                break missingId;
            }
            id = R.id.lang_ru;
            Button langRu = ViewBindings.findChildViewById(rootView, id);
            if (langRu == null) {
                break missingId;
            }
            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.pinpad;
            Button pinpad = ViewBindings.findChildViewById(rootView, id);
            if (pinpad == null) {
                break missingId;
            }
            id = R.id.register;
            Button register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }
            id = R.id.username;
            EditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            // Reached only when all ten lookups found a view.
            return new ActivityLoginBinding((LinearLayout) rootView, langEn, langEt, langLv, langRu,
                    login, logo, password, pinpad, register, username);
        }
        // Example: if the layout lacks the pinpad button, the first seven lookups pass and id
        // holds R.id.pinpad. The message then ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
