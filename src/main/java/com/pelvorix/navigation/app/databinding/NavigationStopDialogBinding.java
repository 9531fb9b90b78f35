/*
 * Binds the views of the stop-navigation dialog layout: a ConstraintLayout root with a button bar
 * that carries progress, a message text and a title. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds all three children by id or throws, naming the first one that
 * is missing.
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
import com.pelvorix.navigation.app.ui.ButtonBarWithProgress;

public final class NavigationStopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBarWithProgress buttonbar;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView title;

  private NavigationStopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBarWithProgress buttonbar, @NonNull TextView dialogMsg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.dialogMsg = dialogMsg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationStopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationStopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater create matching layout params without attaching;
    // the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_stop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationStopDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order buttonbar, dialog_msg, title. If only the title is absent, the
    // block is left with id equal to R.id.title.
    missingId: {
      id = R.id.buttonbar;
      // The generic result is cast at assignment, so a view with this id that is not a
      // ButtonBarWithProgress throws a ClassCastException here.
      ButtonBarWithProgress buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws if the root is not a ConstraintLayout.
      return new NavigationStopDialogBinding((ConstraintLayout) rootView, buttonbar, dialogMsg,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
