/*
 * Binds the tour_start_dialog layout: the root ConstraintLayout, a ButtonBar, a Switch from the
 * app's ui package and a title. bind casts the root, then resolves buttonbar, switchGPS and title
 * in that order. It returns the binding only if all three are found, and otherwise throws with the
 * first missing id. inflate creates the view tree and hands it to bind.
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

public final class TourStartDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it from the root cast, so it is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout bottomOkCancel;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final Switch switchGPS;

  @NonNull
  public final TextView title;

  private TourStartDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel, @NonNull ButtonBar buttonbar,
      @NonNull Switch switchGPS, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonbar = buttonbar;
    this.switchGPS = switchGPS;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, because
    // the view is then added to it before binding.
    View root = inflater.inflate(R.layout.tour_start_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourStartDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.switchGPS;
      // switchGPS must be of the app's Switch type; a view with this id but of another type fails
      // with ClassCastException rather than the missing-view message.
      Switch switchGPS = ViewBindings.findChildViewById(rootView, id);
      if (switchGPS == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TourStartDialogBinding((ConstraintLayout) rootView, bottomOkCancel, buttonbar,
          switchGPS, title);
    }
    // For example, a layout lacking switchGPS yields a message ending in id/switchGPS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
