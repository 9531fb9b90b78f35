/*
 * Binds the views of the new-vehicle dialog layout: a RelativeLayout root with a button bar, a
 * vehicle-name input, a vehicle-type spinner, a region hint and a title. Each inflate overload
 * inflates the layout and hands the root to bind, which resolves all five children by id before
 * building the binding. If any child is missing, bind throws instead of returning, so a binding
 * exists only when every view was found.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class LayoutNewVehicleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final EditText etVehicleName;

  @NonNull
  public final TextView regionHint;

  @NonNull
  public final TextView requestDialogWithConfirmationTitle;

  @NonNull
  public final Spinner spinnerVehicleType;

  private LayoutNewVehicleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBar buttonbar, @NonNull EditText etVehicleName,
      @NonNull TextView regionHint, @NonNull TextView requestDialogWithConfirmationTitle,
      @NonNull Spinner spinnerVehicleType) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.etVehicleName = etVehicleName;
    this.regionHint = regionHint;
    this.requestDialogWithConfirmationTitle = requestDialogWithConfirmationTitle;
    this.spinnerVehicleType = spinnerVehicleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVehicleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching; the root is
    // added by hand just below when attachToParent is true. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_new_vehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVehicleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing view is reported, because the lookups stop at the first break. If
    // both regionHint and spinnerVehicleType are absent, id still holds R.id.regionHint when the
    // block is left.
    missingId: {
      id = R.id.buttonbar;
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.etVehicleName;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right id but the wrong class throws a ClassCastException here
      // instead of returning null.
      EditText etVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleName == null) {
        break missingId;
      }

      id = R.id.regionHint;
      TextView regionHint = ViewBindings.findChildViewById(rootView, id);
      if (regionHint == null) {
        break missingId;
      }

      id = R.id.requestDialogWithConfirmationTitle;
      TextView requestDialogWithConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDialogWithConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleType;
      Spinner spinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutNewVehicleDialogBinding((RelativeLayout) rootView, buttonbar, etVehicleName,
          regionHint, requestDialogWithConfirmationTitle, spinnerVehicleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
