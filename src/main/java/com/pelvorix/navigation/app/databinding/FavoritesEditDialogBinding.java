/*
 * Binds the favorites_edit_dialog layout, a ConstraintLayout root holding a ButtonBar, an EditText
 * and a title. inflate produces the tree, and bind looks up buttonbar, editText and title in that
 * order, returning a binding only when all three exist. The root is also exposed as
 * bottomOkCancel, so that field and getRoot return the same view.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class FavoritesEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomOkCancel;

  /**
   * The view under R.id.buttonbar must be the project's ButtonBar; another class there throws
   * ClassCastException on assignment rather than the missing-view exception.
   */
  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView title;

  private FavoritesEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel, @NonNull ButtonBar buttonbar,
      @NonNull EditText editText, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonbar = buttonbar;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesEditDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Taken from the root with no lookup, so bottomOkCancel never causes the missing-view
      // exception; id is first set at the buttonbar step.
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FavoritesEditDialogBinding((ConstraintLayout) rootView, bottomOkCancel, buttonbar,
          editText, title);
    }
    // Example: with buttonbar present and editText absent, the block exits after the editText
    // step, id equals R.id.editText, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
