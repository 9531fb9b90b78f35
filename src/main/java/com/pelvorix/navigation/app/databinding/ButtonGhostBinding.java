/*
 * Binds the button_ghost layout to typed fields: the ConstraintLayout root, reused as
 * buttonContainer, plus an icon, a space, an AccurateWidthTextView and a LinearLayout. inflate
 * builds the tree and hands its root to bind. bind can also take a root inflated elsewhere. It
 * resolves the four children in order, stops at the first missing one, and reports it by resource
 * name. Construction is private, so every instance comes out of bind with all fields non-null.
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

public final class ButtonGhostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the root here as well as in rootView.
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

    private ButtonGhostBinding(@NonNull ConstraintLayout rootView,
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
    public static ButtonGhostBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonGhostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params sized for that
        // parent without adding it yet.
        View root = inflater.inflate(R.layout.button_ghost, parent, false);
        // A null parent combined with attachToParent true ends in a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonGhostBinding bind(@NonNull View rootView) {
        // Cast first. A non-ConstraintLayout root throws ClassCastException before any child
        // lookup.
        ConstraintLayout buttonContainer = (ConstraintLayout) rootView;
        // Updated before each lookup, so after a break it still names the child that was not
        // found.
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
            // Only reached when all four children exist.
            return new ButtonGhostBinding((ConstraintLayout) rootView, buttonContainer, buttonIcon,
                    buttonSpace, buttonText, layoutButton);
        }
        // Example: if layout_button is the only absent child, the first three lookups pass and id
        // ends as layout_button. The message then names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
