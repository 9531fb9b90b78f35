/*
 * Binds the views of the fragment_edit_profile layout to typed public fields, so callers can reach
 * each one without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated view to bind. Both paths end in bind, which looks up
 * every required child by id in a fixed order. A binding is built only when all of these lookups
 * succeed, so each field refers to a view inside the hierarchy, and getRoot returns the ScrollView
 * at its top.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;
import com.pelvorix.navigation.app.ui.Switch;
import com.pelvorix.navigation.app.ui.VehicleProperty;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; bind casts the view it receives to ScrollView, so a layout
   * whose root is another type fails there with a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once by the private constructor, which bind calls only
   * after all lookups have returned non-null, so the fields keep pointing at views under rootView
   * for the life of the binding.
   */
  @NonNull
  public final VehicleProperty axleWeight;

  @NonNull
  public final ButtonStandard buttonDeleteProfile;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView hazMatEU;

  @NonNull
  public final TextView hazMatUS;

  @NonNull
  public final VehicleProperty height;

  @NonNull
  public final VehicleProperty length;

  @NonNull
  public final VehicleProperty maxSpeed;

  @NonNull
  public final Spinner spinnerTollVehicle;

  /**
   * Switch is the app's own com.pelvorix.navigation.app.ui.Switch type, not the platform widget,
   * so the view found under this id must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch switchCommercial;

  @NonNull
  public final Switch switchOtherHazmatExplosive;

  @NonNull
  public final Switch switchOtherHazmatGeneral;

  @NonNull
  public final Switch switchOtherHazmatHarmfulToWater;

  /**
   * The layout ids for these switches keep their underscores (switchUS_HAZMAT_CLASS_1 and so on),
   * while the field names drop them, so searching the layout by field name will not find them.
   */
  @NonNull
  public final Switch switchUSHAZMATCLASS1;

  @NonNull
  public final Switch switchUSHAZMATCLASS2;

  @NonNull
  public final Switch switchUSHAZMATCLASS3;

  @NonNull
  public final Switch switchUSHAZMATCLASS4;

  @NonNull
  public final Switch switchUSHAZMATCLASS5;

  @NonNull
  public final Switch switchUSHAZMATCLASS6;

  @NonNull
  public final Switch switchUSHAZMATCLASS7;

  @NonNull
  public final Switch switchUSHAZMATCLASS8;

  @NonNull
  public final Switch switchUSHAZMATCLASS9;

  @NonNull
  public final VehicleProperty tunnelRestrictions;

  @NonNull
  public final VehicleProperty weight;

  @NonNull
  public final LinearLayout wgDimensions;

  @NonNull
  public final LinearLayout wgHazardousRestrictions;

  @NonNull
  public final LinearLayout wgRestrictions;

  @NonNull
  public final VehicleProperty width;

  /**
   * Private so that only bind can create a binding; it stores the arguments without checks and
   * relies on bind to pass only non-null views found under rootView.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull VehicleProperty axleWeight, @NonNull ButtonStandard buttonDeleteProfile,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView hazMatEU,
      @NonNull TextView hazMatUS, @NonNull VehicleProperty height, @NonNull VehicleProperty length,
      @NonNull VehicleProperty maxSpeed, @NonNull Spinner spinnerTollVehicle,
      @NonNull Switch switchCommercial, @NonNull Switch switchOtherHazmatExplosive,
      @NonNull Switch switchOtherHazmatGeneral, @NonNull Switch switchOtherHazmatHarmfulToWater,
      @NonNull Switch switchUSHAZMATCLASS1, @NonNull Switch switchUSHAZMATCLASS2,
      @NonNull Switch switchUSHAZMATCLASS3, @NonNull Switch switchUSHAZMATCLASS4,
      @NonNull Switch switchUSHAZMATCLASS5, @NonNull Switch switchUSHAZMATCLASS6,
      @NonNull Switch switchUSHAZMATCLASS7, @NonNull Switch switchUSHAZMATCLASS8,
      @NonNull Switch switchUSHAZMATCLASS9, @NonNull VehicleProperty tunnelRestrictions,
      @NonNull VehicleProperty weight, @NonNull LinearLayout wgDimensions,
      @NonNull LinearLayout wgHazardousRestrictions, @NonNull LinearLayout wgRestrictions,
      @NonNull VehicleProperty width) {
    this.rootView = rootView;
    this.axleWeight = axleWeight;
    this.buttonDeleteProfile = buttonDeleteProfile;
    this.divider = divider;
    this.divider2 = divider2;
    this.hazMatEU = hazMatEU;
    this.hazMatUS = hazMatUS;
    this.height = height;
    this.length = length;
    this.maxSpeed = maxSpeed;
    this.spinnerTollVehicle = spinnerTollVehicle;
    this.switchCommercial = switchCommercial;
    this.switchOtherHazmatExplosive = switchOtherHazmatExplosive;
    this.switchOtherHazmatGeneral = switchOtherHazmatGeneral;
    this.switchOtherHazmatHarmfulToWater = switchOtherHazmatHarmfulToWater;
    this.switchUSHAZMATCLASS1 = switchUSHAZMATCLASS1;
    this.switchUSHAZMATCLASS2 = switchUSHAZMATCLASS2;
    this.switchUSHAZMATCLASS3 = switchUSHAZMATCLASS3;
    this.switchUSHAZMATCLASS4 = switchUSHAZMATCLASS4;
    this.switchUSHAZMATCLASS5 = switchUSHAZMATCLASS5;
    this.switchUSHAZMATCLASS6 = switchUSHAZMATCLASS6;
    this.switchUSHAZMATCLASS7 = switchUSHAZMATCLASS7;
    this.switchUSHAZMATCLASS8 = switchUSHAZMATCLASS8;
    this.switchUSHAZMATCLASS9 = switchUSHAZMATCLASS9;
    this.tunnelRestrictions = tunnelRestrictions;
    this.weight = weight;
    this.wgDimensions = wgDimensions;
    this.wgHazardousRestrictions = wgHazardousRestrictions;
    this.wgRestrictions = wgRestrictions;
    this.width = width;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that bind received, the top of the layout, so adding it
    // to a container shows the whole form.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is attached
    // nowhere; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: a given parent only supplies LayoutParams for the
    // root, and attaching is done by hand below, so root is the inflated layout itself rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break instead of nested checks; id is written before each lookup, so when the block is left
    // it holds the id that was being searched for.
    missingId: {
      id = R.id.axleWeight;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result is cast to the declared local type, so a view with the right id but the wrong
      // class fails with ClassCastException rather than the missing-view error.
      VehicleProperty axleWeight = ViewBindings.findChildViewById(rootView, id);
      if (axleWeight == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss: if axleWeight is found but
      // button_delete_profile is not, id still holds R.id.button_delete_profile when the break
      // fires, and that is the name the exception reports even if later views are missing too.
      id = R.id.button_delete_profile;
      ButtonStandard buttonDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProfile == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hazMatEU;
      TextView hazMatEU = ViewBindings.findChildViewById(rootView, id);
      if (hazMatEU == null) {
        break missingId;
      }

      id = R.id.hazMatUS;
      TextView hazMatUS = ViewBindings.findChildViewById(rootView, id);
      if (hazMatUS == null) {
        break missingId;
      }

      id = R.id.height;
      VehicleProperty height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.length;
      VehicleProperty length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.maxSpeed;
      VehicleProperty maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.spinner_toll_vehicle;
      Spinner spinnerTollVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTollVehicle == null) {
        break missingId;
      }

      id = R.id.switchCommercial;
      Switch switchCommercial = ViewBindings.findChildViewById(rootView, id);
      if (switchCommercial == null) {
        break missingId;
      }

      id = R.id.switchOtherHazmatExplosive;
      Switch switchOtherHazmatExplosive = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherHazmatExplosive == null) {
        break missingId;
      }

      id = R.id.switchOtherHazmatGeneral;
      Switch switchOtherHazmatGeneral = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherHazmatGeneral == null) {
        break missingId;
      }

      id = R.id.switchOtherHazmatHarmfulToWater;
      Switch switchOtherHazmatHarmfulToWater = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherHazmatHarmfulToWater == null) {
        break missingId;
      }

      // Note the layout id keeps its underscores here, while the local variable and field drop
      // them.
      id = R.id.switchUS_HAZMAT_CLASS_1;
      Switch switchUSHAZMATCLASS1 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS1 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_2;
      Switch switchUSHAZMATCLASS2 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS2 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_3;
      Switch switchUSHAZMATCLASS3 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS3 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_4;
      Switch switchUSHAZMATCLASS4 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS4 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_5;
      Switch switchUSHAZMATCLASS5 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS5 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_6;
      Switch switchUSHAZMATCLASS6 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS6 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_7;
      Switch switchUSHAZMATCLASS7 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS7 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_8;
      Switch switchUSHAZMATCLASS8 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS8 == null) {
        break missingId;
      }

      id = R.id.switchUS_HAZMAT_CLASS_9;
      Switch switchUSHAZMATCLASS9 = ViewBindings.findChildViewById(rootView, id);
      if (switchUSHAZMATCLASS9 == null) {
        break missingId;
      }

      id = R.id.tunnelRestrictions;
      VehicleProperty tunnelRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (tunnelRestrictions == null) {
        break missingId;
      }

      id = R.id.weight;
      VehicleProperty weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.wgDimensions;
      LinearLayout wgDimensions = ViewBindings.findChildViewById(rootView, id);
      if (wgDimensions == null) {
        break missingId;
      }

      id = R.id.wgHazardousRestrictions;
      LinearLayout wgHazardousRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (wgHazardousRestrictions == null) {
        break missingId;
      }

      id = R.id.wgRestrictions;
      LinearLayout wgRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (wgRestrictions == null) {
        break missingId;
      }

      id = R.id.width;
      VehicleProperty width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout's root element
      // is a ScrollView.
      return new FragmentEditProfileBinding((ScrollView) rootView, axleWeight, buttonDeleteProfile,
          divider, divider2, hazMatEU, hazMatUS, height, length, maxSpeed, spinnerTollVehicle,
          switchCommercial, switchOtherHazmatExplosive, switchOtherHazmatGeneral,
          switchOtherHazmatHarmfulToWater, switchUSHAZMATCLASS1, switchUSHAZMATCLASS2,
          switchUSHAZMATCLASS3, switchUSHAZMATCLASS4, switchUSHAZMATCLASS5, switchUSHAZMATCLASS6,
          switchUSHAZMATCLASS7, switchUSHAZMATCLASS8, switchUSHAZMATCLASS9, tunnelRestrictions,
          weight, wgDimensions, wgHazardousRestrictions, wgRestrictions, width);
    }
    // Turns the numeric id into its full resource name (package:id/name) so the message says which
    // view is absent; getResources().getResourceName throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
