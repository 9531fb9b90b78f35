/*
 * Binds the button_row_with_progress_negative layout: a ConstraintLayout root with two
 * ButtonStandard children, cancel and ok. inflate creates the tree and passes the root to bind.
 * bind finds both buttons by ID and throws on the first one missing, so an instance exists only
 * with both buttons present.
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

public final class ButtonRowWithProgressNegativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonStandard buttonbarCancel;

    @NonNull
    public final ButtonStandard buttonbarOk;

    private ButtonRowWithProgressNegativeBinding(@NonNull ConstraintLayout rootView,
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
    public static ButtonRowWithProgressNegativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching. The caller must add the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowWithProgressNegativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. The parent only shapes the layout params, and the manual addView
        // follows.
        View root = inflater.inflate(R.layout.button_row_with_progress_negative, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowWithProgressNegativeBinding bind(@NonNull View rootView) {
        // Updated before each lookup so a break leaves it naming the absent button.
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
            // The root cast happens only here, after both lookups. A non-ConstraintLayout root
            // therefore fails with ClassCastException.
            return new ButtonRowWithProgressNegativeBinding((ConstraintLayout) rootView,
                    buttonbarCancel, buttonbarOk);
        }
        // Example: if buttonbar_cancel is absent, the block is left at the first check, and the
        // message names buttonbar_cancel even if ok is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
