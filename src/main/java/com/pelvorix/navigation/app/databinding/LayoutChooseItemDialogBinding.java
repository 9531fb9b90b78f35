/*
 * Binds the layout_choose_item_dialog layout: it resolves a button bar, a radio group and a title
 * text under a RelativeLayout root and keeps them in final fields. The inflate overloads pass the
 * tree to bind. bind checks the three children and throws a NullPointerException naming the first
 * absent one. Unlike the ConstraintLayout bindings, this one exposes no separate field aliasing
 * the root.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class LayoutChooseItemDialogBinding implements ViewBinding {
  /**
   * The only field holding the root; it is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView requestDialogWithConfirmationTitle;

  private LayoutChooseItemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBar buttonbar, @NonNull RadioGroup radioGroup,
      @NonNull TextView requestDialogWithConfirmationTitle) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.radioGroup = radioGroup;
    this.requestDialogWithConfirmationTitle = requestDialogWithConfirmationTitle;
  }

  /**
   * Returns the RelativeLayout type rather than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent.addView runs only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout cast happens only in the constructor call, after the lookups, so a missing
   * child is reported before a root of the wrong type is.
   */
  @NonNull
  public static LayoutChooseItemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.requestDialogWithConfirmationTitle;
      TextView requestDialogWithConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDialogWithConfirmationTitle == null) {
        break missingId;
      }

      // Reached only when buttonbar, radioGroup and requestDialogWithConfirmationTitle are all
      // found, in that order; a missing radioGroup stops the checks before the title lookup.
      return new LayoutChooseItemDialogBinding((RelativeLayout) rootView, buttonbar, radioGroup,
          requestDialogWithConfirmationTitle);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
