/*
 * Binds the button_row layout, a ConstraintLayout root with two ButtonStandard children, cancel
 * and ok. inflate builds the tree and calls bind, which looks up both buttons by ID and throws on
 * the first one absent. A returned instance therefore always holds both buttons.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonStandard buttonbarCancel;

    @NonNull
    public final ButtonStandard buttonbarOk;

    private ButtonRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonStandard buttonbarCancel, @NonNull ButtonStandard buttonbarOk) {
        this.rootView = rootView;
        this.buttonbarCancel = buttonbarCancel;
        this.buttonbarOk = buttonbarOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches while inflating. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.button_row, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the button that was absent.
        int id;
        missingId: {
            id = R.id.buttonbar_cancel;
            ButtonStandard buttonbarCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonbarCancel == null) {
                break missingId;
            }
            id = R.id.buttonbar_ok;
            ButtonStandard buttonbarOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonbarOk == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs
            // only after both buttons were found.
            return new ButtonRowBinding((ConstraintLayout) rootView, buttonbarCancel, buttonbarOk);
        }
        // Example: if buttonbar_cancel is present but buttonbar_ok is not, id ends as buttonbar_ok
        // and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
