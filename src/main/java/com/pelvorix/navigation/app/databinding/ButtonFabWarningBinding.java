/*
 * Holds direct references to the root and four children of the button_fab_warning layout, so
 * callers can reach the background, close icon, icon and text without searching the view tree.
 * Both inflate overloads end in bind. bind looks up each child by ID and either builds the binding
 * or throws. As a result, a returned instance always holds non-null references to all four
 * children, and they never change after construction.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class ButtonFabWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Points to a child found under the root by bind, not to the root itself. The close, icon and
     * text fields below work the same way.
     */
    @NonNull
    public final LinearLayout buttonFabWarningBackground;

    @NonNull
    public final ImageView buttonFabWarningClose;

    @NonNull
    public final ImageView buttonFabWarningIcon;

    @NonNull
    public final TextView buttonFabWarningText;

    private ButtonFabWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonFabWarningBackground,
            @NonNull ImageView buttonFabWarningClose, @NonNull ImageView buttonFabWarningIcon,
            @NonNull TextView buttonFabWarningText) {
        this.rootView = rootView;
        this.buttonFabWarningBackground = buttonFabWarningBackground;
        this.buttonFabWarningClose = buttonFabWarningClose;
        this.buttonFabWarningIcon = buttonFabWarningIcon;
        this.buttonFabWarningText = buttonFabWarningText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ButtonFabWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonFabWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and any
        // attaching is done by hand on the next line.
        View root = inflater.inflate(R.layout.button_fab_warning, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException
        // after inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonFabWarningBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup breaks out of the block, the code
        // after it can still name the missing view.
        int id;
        missingId: {
            id = R.id.button_fab_warning_background;
            LinearLayout buttonFabWarningBackground = ViewBindings.findChildViewById(rootView, id);
            if (buttonFabWarningBackground == null) {
                break missingId;
            }
            id = R.id.button_fab_warning_close;
            ImageView buttonFabWarningClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonFabWarningClose == null) {
                break missingId;
            }
            id = R.id.button_fab_warning_icon;
            ImageView buttonFabWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonFabWarningIcon == null) {
                break missingId;
            }
            id = R.id.button_fab_warning_text;
            TextView buttonFabWarningText = ViewBindings.findChildViewById(rootView, id);
            if (buttonFabWarningText == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ButtonFabWarningBinding((ConstraintLayout) rootView,
                    buttonFabWarningBackground, buttonFabWarningClose, buttonFabWarningIcon,
                    buttonFabWarningText);
        }
        // Example: if the background is found but the close icon is absent, id still holds
        // button_fab_warning_close on the break. The message then ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
