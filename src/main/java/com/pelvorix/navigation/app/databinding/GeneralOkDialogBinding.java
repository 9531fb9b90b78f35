/*
 * Binds the general_ok_dialog layout, a single-button variant that resolves a ButtonStandard, a
 * message and a title under a ConstraintLayout root. The inflate overloads feed bind, which checks
 * each child in turn and throws a NullPointerException naming the first absent one. Every field is
 * set once by the private constructor.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class GeneralOkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, because bind reuses the cast root for it.
   */
  @NonNull
  public final ConstraintLayout bottomOkCancel;

  @NonNull
  public final ButtonStandard buttonOk;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private GeneralOkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel, @NonNull ButtonStandard buttonOk,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonOk = buttonOk;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent.addView is called only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.general_ok_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralOkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      // Sets id before each lookup, so a break carries the id of the view that was not found.
      id = R.id.button_ok;
      ButtonStandard buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when button_ok, message and title are all found; if button_ok is missing, the
      // other two lookups do not run.
      return new GeneralOkDialogBinding((ConstraintLayout) rootView, bottomOkCancel, buttonOk,
          message, title);
    }
    // Maps the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
