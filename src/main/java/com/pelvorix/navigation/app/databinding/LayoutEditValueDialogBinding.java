/*
 * Binds the views of the edit-value dialog layout: a RelativeLayout root holding a button bar, a
 * text input, a hint and a title. Both inflate methods end in bind, and bind can also be given a
 * root that is already inflated. bind looks up each required child by id and returns a binding
 * only when all four are found, so the public fields are never null afterwards.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class LayoutEditValueDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView requestDialogWithConfirmationHint;

  @NonNull
  public final TextView requestDialogWithConfirmationTitle;

  private LayoutEditValueDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBar buttonbar, @NonNull EditText editText,
      @NonNull TextView requestDialogWithConfirmationHint,
      @NonNull TextView requestDialogWithConfirmationTitle) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.editText = editText;
    this.requestDialogWithConfirmationHint = requestDialogWithConfirmationHint;
    this.requestDialogWithConfirmationTitle = requestDialogWithConfirmationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditValueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but false stops the
    // inflater from attaching the root; attaching happens below only when asked. If attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_value_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditValueDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, and id is set before each lookup so a break still names
    // the view that failed. For example, a layout without editText exits here with id equal to
    // R.id.editText.
    missingId: {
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

      id = R.id.requestDialogWithConfirmationHint;
      TextView requestDialogWithConfirmationHint = ViewBindings.findChildViewById(rootView, id);
      if (requestDialogWithConfirmationHint == null) {
        break missingId;
      }

      id = R.id.requestDialogWithConfirmationTitle;
      TextView requestDialogWithConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDialogWithConfirmationTitle == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutEditValueDialogBinding((RelativeLayout) rootView, buttonbar, editText,
          requestDialogWithConfirmationHint, requestDialogWithConfirmationTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
