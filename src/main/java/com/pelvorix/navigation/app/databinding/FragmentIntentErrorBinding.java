/*
 * Binds the fragment_intent_error layout, a ConstraintLayout root with two TextView and two
 * ButtonStandard children, to typed fields. inflate builds the layout and passes its root to bind,
 * or bind is called on a view that is already inflated. bind checks the four IDs in order and
 * either builds the binding or throws NullPointerException with the resource name of the first
 * missing ID.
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

public final class FragmentIntentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonStandard dlgIntentErrorActionButton;

  @NonNull
  public final TextView dlgIntentErrorCaptionText;

  @NonNull
  public final ButtonStandard dlgIntentErrorExitButton;

  @NonNull
  public final TextView dlgIntentErrorText;

  /**
   * The two ButtonStandard parameters share a type, as do the two TextView parameters, so swapping
   * arguments in bind would compile but attach views to the wrong fields.
   */
  private FragmentIntentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonStandard dlgIntentErrorActionButton,
      @NonNull TextView dlgIntentErrorCaptionText,
      @NonNull ButtonStandard dlgIntentErrorExitButton, @NonNull TextView dlgIntentErrorText) {
    this.rootView = rootView;
    this.dlgIntentErrorActionButton = dlgIntentErrorActionButton;
    this.dlgIntentErrorCaptionText = dlgIntentErrorCaptionText;
    this.dlgIntentErrorExitButton = dlgIntentErrorExitButton;
    this.dlgIntentErrorText = dlgIntentErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's ConstraintLayout; a non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_intent_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntentErrorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the failing lookup; with the caption text absent, the action button is
    // still found first and the message then names dlg_intent_error_caption_text.
    missingId: {
      id = R.id.dlg_intent_error_action_button;
      ButtonStandard dlgIntentErrorActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntentErrorActionButton == null) {
        break missingId;
      }

      id = R.id.dlg_intent_error_caption_text;
      TextView dlgIntentErrorCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntentErrorCaptionText == null) {
        break missingId;
      }

      id = R.id.dlg_intent_error_exit_button;
      ButtonStandard dlgIntentErrorExitButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntentErrorExitButton == null) {
        break missingId;
      }

      id = R.id.dlg_intent_error_text;
      TextView dlgIntentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntentErrorText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the ConstraintLayout cast then fails with
      // ClassCastException if the root is of another type.
      return new FragmentIntentErrorBinding((ConstraintLayout) rootView,
          dlgIntentErrorActionButton, dlgIntentErrorCaptionText, dlgIntentErrorExitButton,
          dlgIntentErrorText);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
