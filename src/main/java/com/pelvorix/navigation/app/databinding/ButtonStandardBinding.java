/*
 * Binds the button_standard layout: a ConstraintLayout root, also exposed as buttonContainer, plus
 * an icon, a space, an AccurateWidthTextView and an inner LinearLayout. Callers get an instance
 * either by inflating through the two inflate methods or by binding a root they already have. Both
 * paths run bind, which casts the root, then checks four children by ID in order and throws at the
 * first one absent. Every returned instance has all fields set and non-null, and the private
 * constructor allows no other way in.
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

public final class ButtonStandardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, not a child. It is the same reference as rootView and getRoot.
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

    private ButtonStandardBinding(@NonNull ConstraintLayout rootView,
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
    public static ButtonStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The returned root must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonStandardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets the parent set layout params while attachment stays under the
        // flag below.
        View root = inflater.inflate(R.layout.button_standard, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonStandardBinding bind(@NonNull View rootView) {
        // Runs before the lookups, so a wrong root type throws ClassCastException before any
        // missing child is detected.
        ConstraintLayout buttonContainer = (ConstraintLayout) rootView;
        // Set before each lookup, so the error after the block knows which child failed.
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
            // Reached only when all four children were found.
            return new ButtonStandardBinding((ConstraintLayout) rootView, buttonContainer,
                    buttonIcon, buttonSpace, buttonText, layoutButton);
        }
        // Example: if button_space is absent but button_icon exists, id is button_space at the
        // break. The message names that resource, and the text and layout lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
