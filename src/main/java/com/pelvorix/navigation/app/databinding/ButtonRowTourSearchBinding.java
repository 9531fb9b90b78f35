/*
 * Binds the button_row_tour_search layout, whose root is a LinearLayout holding three
 * ButtonStandard children: cancel, ok and search. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves the three buttons in order and throws at the first ID it
 * cannot find. Unlike the ConstraintLayout rows, getRoot here returns a LinearLayout, so callers
 * get that type back.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class ButtonRowTourSearchBinding implements ViewBinding {
    /**
     * A LinearLayout, so a root of any other type makes the cast in bind fail.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonStandard buttonbarCancel;

    @NonNull
    public final ButtonStandard buttonbarOk;

    @NonNull
    public final ButtonStandard buttonbarSearch;

    private ButtonRowTourSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonStandard buttonbarCancel, @NonNull ButtonStandard buttonbarOk,
            @NonNull ButtonStandard buttonbarSearch) {
        this.rootView = rootView;
        this.buttonbarCancel = buttonbarCancel;
        this.buttonbarOk = buttonbarOk;
        this.buttonbarSearch = buttonbarSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowTourSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowTourSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. Attaching, when asked for, is done on the next line.
        View root = inflater.inflate(R.layout.button_row_tour_search, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowTourSearchBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error below can name the missing button.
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
            // Checked last, so when several buttons are missing, cancel or ok is reported first.
            id = R.id.buttonbar_search;
            ButtonStandard buttonbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonbarSearch == null) {
                break missingId;
            }
            // Reached only once all three buttons were found. The cast throws ClassCastException
            // for a non-LinearLayout root.
            return new ButtonRowTourSearchBinding((LinearLayout) rootView, buttonbarCancel,
                    buttonbarOk, buttonbarSearch);
        }
        // Example: with cancel and ok present but search missing, id stays buttonbar_search, and
        // the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
