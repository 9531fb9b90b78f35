/*
 * Gives typed access to the waypoint arrival panel's twelve child views: the title, name, address,
 * button, an inner layout, the charging information group, and the target and vehicle charge rows.
 * inflate adds the layout's views to the given parent and passes that parent to bind, so the
 * parent becomes the root and must be a LinearLayout. bind looks the views up one by one and
 * throws with the resource name of the first one missing. A binding is therefore returned only
 * when all twelve are found.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the views of R.layout.tomtom_navigation_waypoint_arrival_panel_layout inflated
 * into the waypoint arrival panel view, which is the root.
 */
public final class WaypointArrivalPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the charging information id below the root. bind fails if the layout has no view with
   * that id.
   */
  @NonNull
  public final LinearLayout chargingInformation;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button button;

  /**
   * A child LinearLayout found by id. It is never the root returned by getRoot, since the lookup
   * searches only below the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView targetCharge;

  @NonNull
  public final ImageView targetChargeIcon;

  @NonNull
  public final TextView targetChargeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vehicleCharge;

  @NonNull
  public final ImageView vehicleChargeIcon;

  @NonNull
  public final TextView vehicleChargeTitle;

  /**
   * Stores the views exactly as passed, with no checks. Only bind ensures that every view was
   * actually found in the layout.
   */
  public WaypointArrivalPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chargingInformation, @NonNull TextView address, @NonNull Button button,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull TextView targetCharge,
      @NonNull ImageView targetChargeIcon, @NonNull TextView targetChargeTitle,
      @NonNull TextView title, @NonNull TextView vehicleCharge,
      @NonNull ImageView vehicleChargeIcon, @NonNull TextView vehicleChargeTitle) {
    this.rootView = rootView;
    this.chargingInformation = chargingInformation;
    this.address = address;
    this.button = button;
    this.layout = layout;
    this.name = name;
    this.targetCharge = targetCharge;
    this.targetChargeIcon = targetChargeIcon;
    this.targetChargeTitle = targetChargeTitle;
    this.title = title;
    this.vehicleCharge = vehicleCharge;
    this.vehicleChargeIcon = vehicleChargeIcon;
    this.vehicleChargeTitle = vehicleChargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_waypoint_arrival_panel_layout into parent, which becomes the binding root.
   */
  @NonNull
  public static WaypointArrivalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Java callers can pass null despite the annotation. The parent is checked up front because
    // both the inflate into it and the bind on it need a real view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the panel's views become children
    // of parent and bind(parent) finds them. Inflating twice into one parent adds a second copy,
    // and each lookup then returns the match in the earliest child.
    inflater.inflate(R.layout.tomtom_navigation_waypoint_arrival_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WaypointArrivalPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and breaking out leaves id at the first missing view, so one
    // failure hides any later ones. For example, if only the button is missing,
    // chargingInformation and address were found and the message names the button's id.
    missingId: {
      id = R.id.navui_waypoint_arrival_charging_information;
      LinearLayout chargingInformation = ViewBindings.findChildViewById(rootView, id);
      if (chargingInformation == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_target_charge;
      TextView targetCharge = ViewBindings.findChildViewById(rootView, id);
      if (targetCharge == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_target_charge_icon;
      ImageView targetChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetChargeIcon == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_target_charge_title;
      TextView targetChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetChargeTitle == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_vehicle_charge;
      TextView vehicleCharge = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCharge == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_vehicle_charge_icon;
      ImageView vehicleChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleChargeIcon == null) {
        break missingId;
      }

      id = R.id.navui_waypoint_arrival_panel_vehicle_charge_title;
      TextView vehicleChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleChargeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given anything other than a
      // LinearLayout.
      return new WaypointArrivalPanelBinding((LinearLayout) rootView, chargingInformation, address,
          button, layout, name, targetCharge, targetChargeIcon, targetChargeTitle, title,
          vehicleCharge, vehicleChargeIcon, vehicleChargeTitle);
    }
    // The numeric id becomes its package:type/entry name for the message. An id with no resource
    // name would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
