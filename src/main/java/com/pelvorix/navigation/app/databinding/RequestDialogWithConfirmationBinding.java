/*
 * Binds the confirmation request dialog layout to typed references for its button bar, hint text
 * and title text. inflate creates the tree from the layout resource and passes it to bind. bind
 * checks the three children in that order and returns a binding only when all are present,
 * otherwise throwing with the missing id's resource name.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class RequestDialogWithConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ButtonBar is an app view class; bind assigns it whatever view carries the buttonbar id.
   */
  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final TextView requestDialogWithConfirmationHint;

  @NonNull
  public final TextView requestDialogWithConfirmationTitle;

  private RequestDialogWithConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBar buttonbar, @NonNull TextView requestDialogWithConfirmationHint,
      @NonNull TextView requestDialogWithConfirmationTitle) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.requestDialogWithConfirmationHint = requestDialogWithConfirmationHint;
    this.requestDialogWithConfirmationTitle = requestDialogWithConfirmationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDialogWithConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDialogWithConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent adds the root through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.request_dialog_with_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDialogWithConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, so the error names only that view, even if
    // later ones are absent too.
    missingId: {
      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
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

      // The root must be a RelativeLayout; this cast happens only after all three lookups succeed,
      // so a wrong root type surfaces as ClassCastException, not the missing-id message.
      return new RequestDialogWithConfirmationBinding((RelativeLayout) rootView, buttonbar,
          requestDialogWithConfirmationHint, requestDialogWithConfirmationTitle);
    }
    // Converts the id recorded before the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
