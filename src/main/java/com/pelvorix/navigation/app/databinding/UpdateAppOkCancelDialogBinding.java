/*
 * Binds the update_app_ok_cancel_dialog layout. inflate creates the layout, and bind checks that
 * the button bar, message, switch and title all exist under the root. If one is absent, bind
 * throws with the first missing id; otherwise it builds the holder. The root ConstraintLayout is
 * stored twice: as the private root and as appUpdateOkCancel.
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
import com.pelvorix.navigation.app.ui.Switch;

/**
 * Built only by bind after each required view has been found, so none of the public fields holds
 * null.
 */
public final class UpdateAppOkCancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appUpdateOkCancel;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final Switch switchMobile;

  @NonNull
  public final TextView title;

  private UpdateAppOkCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appUpdateOkCancel, @NonNull ButtonBar buttonbar,
      @NonNull TextView message, @NonNull Switch switchMobile, @NonNull TextView title) {
    this.rootView = rootView;
    this.appUpdateOkCancel = appUpdateOkCancel;
    this.buttonbar = buttonbar;
    this.message = message;
    this.switchMobile = switchMobile;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppOkCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppOkCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, because attaching at this step would make inflate return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.update_app_ok_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppOkCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is this view itself, so it needs no lookup and cannot be missing; a root of any
      // other type fails this cast with ClassCastException.
      ConstraintLayout appUpdateOkCancel = (ConstraintLayout) rootView;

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

      id = R.id.switchMobile;
      // Typed as the app's own ui.Switch, so the view under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      Switch switchMobile = ViewBindings.findChildViewById(rootView, id);
      if (switchMobile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as appUpdateOkCancel.
      return new UpdateAppOkCancelDialogBinding((ConstraintLayout) rootView, appUpdateOkCancel,
          buttonbar, message, switchMobile, title);
    }
    // Reached only by a break; id then holds the lookup that failed, for example R.id.message when
    // the button bar was found but the message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
