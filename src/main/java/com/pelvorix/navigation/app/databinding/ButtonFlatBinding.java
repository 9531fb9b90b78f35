/*
 * Binds the button_flat layout: a ConstraintLayout root, an icon, a space, an
 * AccurateWidthTextView and an inner LinearLayout. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. Both paths end in bind, which
 * checks four children by ID in a fixed order and throws on the first one absent. buttonContainer
 * is not looked up; it is the root itself, so it and getRoot return the same object.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.AccurateWidthTextView;

public final class ButtonFlatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root and passes it in twice.
     */
    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final Space buttonSpace;

    @NonNull
    public final AccurateWidthTextView buttonText;

    @NonNull
    public final LinearLayout layoutButton;

    private ButtonFlatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout buttonContainer, @NonNull ImageView buttonIcon,
            @NonNull Space buttonSpace, @NonNull AccurateWidthTextView buttonText,
            @NonNull LinearLayout layoutButton) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonIcon = buttonIcon;
        this.buttonSpace = buttonSpace;
        this.buttonText = buttonText;
        this.layoutButton = layoutButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFlatBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonFlatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. The parent only sets layout params, and attaching, if
        // asked for, happens just after.
        View root = inflater.inflate(R.layout.button_flat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonFlatBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root of another type therefore fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout buttonContainer = (ConstraintLayout) rootView;
        // Tracks the ID being looked up, so the error after the labelled block names the lookup
        // that failed.
        int id;
        missingId: {
            id = R.id.button_icon;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }
            id = R.id.button_space;
            Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
            if (buttonSpace == null) {
                break missingId;
            }
            id = R.id.button_text;
            AccurateWidthTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }
            id = R.id.layout_button;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }
            // Reached only when the icon, space, text and inner layout were all found.
            return new ButtonFlatBinding((ConstraintLayout) rootView, buttonContainer, buttonIcon,
                    buttonSpace, buttonText, layoutButton);
        }
        // Example: with the icon and space present but button_text missing, id equals button_text
        // when break leaves the block. The thrown message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
