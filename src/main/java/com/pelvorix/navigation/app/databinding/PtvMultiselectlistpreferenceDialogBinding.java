/*
 * Binds the multi-select list-preference dialog layout to typed view references. Either inflate
 * call builds the tree from the layout resource, then bind resolves each required child. bind
 * returns the finished binding only when every lookup succeeds and otherwise throws with the name
 * of the first missing id. getRoot and bottomOkCancel both expose the root LinearLayout that bind
 * was given.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class PtvMultiselectlistpreferenceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalText;

  /**
   * Filled with the root view, not found by id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomOkCancel;

  @NonNull
  public final ButtonStandard buttonCancel;

  @NonNull
  public final ButtonStandard buttonSave;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  private PtvMultiselectlistpreferenceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalText, @NonNull LinearLayout bottomOkCancel,
      @NonNull ButtonStandard buttonCancel, @NonNull ButtonStandard buttonSave,
      @NonNull LinearLayout checkBoxContainer, @NonNull ScrollView scrollview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.checkBoxContainer = checkBoxContainer;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtvMultiselectlistpreferenceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no container; the result is not attached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtvMultiselectlistpreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ptv_multiselectlistpreference_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtvMultiselectlistpreferenceDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, and the first failure ends the block. For example, if both
    // checkBoxContainer and title are absent, the message names checkBoxContainer, because it is
    // searched first.
    missingId: {
      id = R.id.additionalText;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast directly. A root of another type throws ClassCastException here.
      LinearLayout bottomOkCancel = (LinearLayout) rootView;

      id = R.id.button_cancel;
      ButtonStandard buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      ButtonStandard buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkBoxContainer;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object as
      // bottomOkCancel.
      return new PtvMultiselectlistpreferenceDialogBinding((LinearLayout) rootView, additionalText,
          bottomOkCancel, buttonCancel, buttonSave, checkBoxContainer, scrollview, title);
    }
    // id still holds the value set just before the failed lookup, which gives the error its exact
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
