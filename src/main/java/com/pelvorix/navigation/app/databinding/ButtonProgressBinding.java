/*
 * Wraps the button_progress layout: a ConstraintLayout root, which doubles as buttonContainer, an
 * icon, a space, an AccurateWidthTextView, a LinearLayout and a ProgressBar. Either inflate
 * overload inflates the layout and passes the root to bind, or a caller may bind an existing root
 * directly. bind finds the five children in a fixed order, and the first one missing ends the
 * search with an exception naming it. An instance therefore exists only when every field refers to
 * a real view, and no field can be reassigned afterwards.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.AccurateWidthTextView;

public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, so it is the same object getRoot returns.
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

    /**
     * The one child this layout has beyond the icon, space, text and inner layout. It is looked up
     * last in bind.
     */
    @NonNull
    public final ProgressBar progressView;

    private ButtonProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout buttonContainer, @NonNull ImageView buttonIcon,
            @NonNull Space buttonSpace, @NonNull AccurateWidthTextView buttonText,
            @NonNull LinearLayout layoutButton, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonIcon = buttonIcon;
        this.buttonSpace = buttonSpace;
        this.buttonText = buttonText;
        this.layoutButton = layoutButton;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching. The caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. The parent, if any, shapes the layout params, and addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.button_progress, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonProgressBinding bind(@NonNull View rootView) {
        // Runs before any lookup. A root that is not a ConstraintLayout throws ClassCastException,
        // not the missing-view error.
        ConstraintLayout buttonContainer = (ConstraintLayout) rootView;
        // Keeps the ID of the current lookup for the error message after the block.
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
            // Checked last, so if several children are absent, an earlier one is reported instead
            // of progress_view.
            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Reached only when all five children were found.
            return new ButtonProgressBinding((ConstraintLayout) rootView, buttonContainer,
                    buttonIcon, buttonSpace, buttonText, layoutButton, progressView);
        }
        // Example: if only progress_view is missing, the four earlier lookups succeed, id is
        // progress_view at the break, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
