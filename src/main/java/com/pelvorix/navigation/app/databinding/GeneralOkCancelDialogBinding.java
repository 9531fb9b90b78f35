/*
 * Binds the general_ok_cancel_dialog layout by resolving its button bar, message and title under a
 * ConstraintLayout root and keeping them, together with the root, in final fields. Both inflate
 * overloads inflate the layout and delegate to bind. bind throws a NullPointerException that names
 * the first absent view instead of returning a partial binding.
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
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class GeneralOkCancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, taken from the cast in bind, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout bottomOkCancel;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private GeneralOkCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel, @NonNull ButtonBar buttonbar,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonbar = buttonbar;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralOkCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralOkCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.general_ok_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralOkCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttonbar, message, title, and a break leaves id on the one that
    // failed. For example, a tree that lacks only title throws with title's name after the first
    // two lookups succeed.
    missingId: {
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      // message and title are unprefixed ids, so the lookup returns whichever view with that id
      // the search under rootView reaches first.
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

      return new GeneralOkCancelDialogBinding((ConstraintLayout) rootView, bottomOkCancel,
          buttonbar, message, title);
    }
    // Resolves the failed id to its full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
