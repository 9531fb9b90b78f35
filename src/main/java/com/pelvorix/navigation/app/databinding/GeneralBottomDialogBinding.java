/*
 * Wraps one inflated general_bottom_dialog view tree and exposes its root and ten named child
 * views as final fields, so callers can reach them without their own findViewById calls. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated tree straight to bind. bind resolves every child before building
 * anything. It returns a binding only when all lookups succeed and otherwise throws, so callers do
 * not have to null-check the fields.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.AccurateWidthTextView;
import com.pelvorix.navigation.app.ui.ButtonBarWithProgress;

/**
 * Instances hold fixed references and can only be obtained through bind, because the constructor
 * is private.
 */
public final class GeneralBottomDialogBinding implements ViewBinding {
  /**
   * Refers to the same object as bottomOkCancel, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root ConstraintLayout rather than coming from a child lookup, so changing its
   * visibility or layout params affects the whole dialog tree.
   */
  @NonNull
  public final ConstraintLayout bottomOkCancel;

  @NonNull
  public final ButtonBarWithProgress buttonbarGeneralBottomDialog;

  @NonNull
  public final ImageView iconGeneralBottomDialog;

  @NonNull
  public final LinearLayout loadingContainerGeneralBottomDialog;

  @NonNull
  public final TextView loadingTextGeneralBottomDialog;

  @NonNull
  public final TextView messageGeneralBottomDialog;

  @NonNull
  public final ProgressBar progressbarGeneralBottomDialog;

  @NonNull
  public final ImageView starImageGeneralBottomDialog;

  @NonNull
  public final AccurateWidthTextView titleGeneralBottomDialog;

  @NonNull
  public final TextView vehicleTypeGeneralBottomDialog;

  @NonNull
  public final LinearLayout vehicleTypeStarGeneralBottomDialog;

  private GeneralBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel,
      @NonNull ButtonBarWithProgress buttonbarGeneralBottomDialog,
      @NonNull ImageView iconGeneralBottomDialog,
      @NonNull LinearLayout loadingContainerGeneralBottomDialog,
      @NonNull TextView loadingTextGeneralBottomDialog,
      @NonNull TextView messageGeneralBottomDialog,
      @NonNull ProgressBar progressbarGeneralBottomDialog,
      @NonNull ImageView starImageGeneralBottomDialog,
      @NonNull AccurateWidthTextView titleGeneralBottomDialog,
      @NonNull TextView vehicleTypeGeneralBottomDialog,
      @NonNull LinearLayout vehicleTypeStarGeneralBottomDialog) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonbarGeneralBottomDialog = buttonbarGeneralBottomDialog;
    this.iconGeneralBottomDialog = iconGeneralBottomDialog;
    this.loadingContainerGeneralBottomDialog = loadingContainerGeneralBottomDialog;
    this.loadingTextGeneralBottomDialog = loadingTextGeneralBottomDialog;
    this.messageGeneralBottomDialog = messageGeneralBottomDialog;
    this.progressbarGeneralBottomDialog = progressbarGeneralBottomDialog;
    this.starImageGeneralBottomDialog = starImageGeneralBottomDialog;
    this.titleGeneralBottomDialog = titleGeneralBottomDialog;
    this.vehicleTypeGeneralBottomDialog = vehicleTypeGeneralBottomDialog;
    this.vehicleTypeStarGeneralBottomDialog = vehicleTypeStarGeneralBottomDialog;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as inflate(inflater, null, false): the root comes back detached and, with no
   * container, without layout params derived from one.
   */
  @NonNull
  public static GeneralBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static GeneralBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so LayoutInflater returns the layout root
    // itself rather than the parent; parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.general_bottom_dialog, parent, false);
    // Adding the view here, after inflation, keeps root as the binding's root whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast below throws ClassCastException
   * before any child is looked up.
   */
  @NonNull
  public static GeneralBottomDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it still names the view
    // that was found missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only the return
    // at its end leaves with a binding.
    missingId: {
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      id = R.id.buttonbar_general_bottom_dialog;
      // findChildViewById looks among the views under rootView and yields null when none carries
      // the id.
      ButtonBarWithProgress buttonbarGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonbarGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.icon_general_bottom_dialog;
      ImageView iconGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.loading_container_general_bottom_dialog;
      LinearLayout loadingContainerGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.loading_text_general_bottom_dialog;
      TextView loadingTextGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.message_general_bottom_dialog;
      TextView messageGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.progressbar_general_bottom_dialog;
      ProgressBar progressbarGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.star_image_general_bottom_dialog;
      ImageView starImageGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (starImageGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.title_general_bottom_dialog;
      AccurateWidthTextView titleGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.vehicle_type_general_bottom_dialog;
      TextView vehicleTypeGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.vehicle_type_star_general_bottom_dialog;
      LinearLayout vehicleTypeStarGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeStarGeneralBottomDialog == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. For example, if icon_general_bottom_dialog is
      // absent, id still holds its value when the second check breaks, so the message names that
      // view and the remaining eight lookups never run.
      return new GeneralBottomDialogBinding((ConstraintLayout) rootView, bottomOkCancel,
          buttonbarGeneralBottomDialog, iconGeneralBottomDialog, loadingContainerGeneralBottomDialog,
          loadingTextGeneralBottomDialog, messageGeneralBottomDialog, progressbarGeneralBottomDialog,
          starImageGeneralBottomDialog, titleGeneralBottomDialog, vehicleTypeGeneralBottomDialog,
          vehicleTypeStarGeneralBottomDialog);
    }
    // Gives "package:type/entry", e.g. "com.pelvorix.navigation.app:id/title_general_bottom_dialog". A
    // view of the wrong class fails earlier, with ClassCastException at its assignment, not here.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, with the resolved resource name appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
