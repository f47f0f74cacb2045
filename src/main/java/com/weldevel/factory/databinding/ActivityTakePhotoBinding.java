/*
 * Wraps the views of R.layout.activity_take_photo, a ScrollView root with two buttons and an
 * ImageView. inflate creates the tree and passes its root to bind. bind looks up the three
 * children in order and either returns a binding holding all of them or throws for the first one
 * missing.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnAddImage;

    @NonNull
    public final Button btnDeleteImage;

    @NonNull
    public final ImageView imageView;

    private ActivityTakePhotoBinding(@NonNull ScrollView rootView, @NonNull Button btnAddImage,
            @NonNull Button btnDeleteImage, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.btnAddImage = btnAddImage;
        this.btnDeleteImage = btnDeleteImage;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the new root gets no layout parameters
        // from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and reaches the throw, with id
        // still holding the resource whose lookup came back null.
        missingId: {
            id = R.id.btn_add_image;
            Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddImage == null) {
                break missingId;
            }
            id = R.id.btn_delete_image;
            Button btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteImage == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the view passed to bind is not a ScrollView.
            return new ActivityTakePhotoBinding((ScrollView) rootView, btnAddImage, btnDeleteImage,
                    imageView);
        }
        // If btn_delete_image is missing, the message names that id, because btn_add_image was
        // found and id had already moved on.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
