/*
 * Binds the button_row_with_progress_positive layout, a ConstraintLayout root holding two
 * ButtonStandard children, cancel and ok. Both inflate overloads inflate the layout and then call
 * bind. bind resolves the two buttons in order and throws, naming the first one missing. Fields
 * are final and set once in the private constructor.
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

public final class ButtonRowWithProgressPositiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonStandard buttonbarCancel;

    @NonNull
    public final ButtonStandard buttonbarOk;

    private ButtonRowWithProgressPositiveBinding(@NonNull ConstraintLayout rootView,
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
    public static ButtonRowWithProgressPositiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowWithProgressPositiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent only informs layout params until addView below.
        View root = inflater.inflate(R.layout.button_row_with_progress_positive, parent, false);
        // With attachToParent true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowWithProgressPositiveBinding bind(@NonNull View rootView) {
        // Remembers which ID is being looked up, for the error message after the block.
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
            // Runs only after both buttons were found. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ButtonRowWithProgressPositiveBinding((ConstraintLayout) rootView,
                    buttonbarCancel, buttonbarOk);
        }
        // Example: with cancel found and buttonbar_ok missing, id is buttonbar_ok at the break,
        // and the message ends with that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
