/*
 * Binds the resume-navigation dialog layout to typed references for its button bar, three message
 * texts and title. The root ConstraintLayout is exposed through getRoot and also as
 * bottomOkCancel. inflate builds the tree and hands it to bind. bind resolves each child in turn
 * and either returns the complete binding or throws naming the first missing id.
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

public final class ResumeNavigationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root itself rather than a child, so this is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomOkCancel;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final TextView title;

  private ResumeNavigationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel, @NonNull ButtonBar buttonbar,
      @NonNull TextView message, @NonNull TextView message2, @NonNull TextView message3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonbar = buttonbar;
    this.message = message;
    this.message2 = message2;
    this.message3 = message3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeNavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeNavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the explicit addView below attaches the root
    // when asked, and needs a non-null parent for that.
    View root = inflater.inflate(R.layout.resume_navigation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeNavigationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any id is stored, so a root that is not a ConstraintLayout
      // throws ClassCastException ahead of every lookup. id being unset here is harmless, because
      // every break comes after an assignment.
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The layout id message_2 maps to the field message2; message_3 below follows the same
      // pattern.
      id = R.id.message_2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message_3;
      TextView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ResumeNavigationDialogBinding((ConstraintLayout) rootView, bottomOkCancel,
          buttonbar, message, message2, message3, title);
    }
    // A break leaves id set to the child that was not found, and its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
