/*
 * Binds the fragment_choose_avoid_options layout, a FrameLayout root with seven Switch views, one
 * per id from switchBorders to switchUnpavedRoads. Inflation and binding follow one path: inflate
 * builds the tree unattached and optionally adds it to the parent. bind then looks up the seven
 * ids in field order. An instance exists only if all seven switches were found, so callers can use
 * each field without a null check.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.Switch;

/**
 * Switch here is com.pelvorix.navigation.app.ui.Switch. An android.widget.Switch under any of these ids
 * throws ClassCastException on assignment, not the missing-view exception.
 */
public final class FragmentChooseAvoidOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; a layout whose root is not a FrameLayout fails the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch switchBorders;

  @NonNull
  public final Switch switchFerries;

  @NonNull
  public final Switch switchLowEmissionZones;

  @NonNull
  public final Switch switchMotorWay;

  @NonNull
  public final Switch switchToll;

  @NonNull
  public final Switch switchTunnels;

  @NonNull
  public final Switch switchUnpavedRoads;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * non-null.
   */
  private FragmentChooseAvoidOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull Switch switchBorders, @NonNull Switch switchFerries,
      @NonNull Switch switchLowEmissionZones, @NonNull Switch switchMotorWay,
      @NonNull Switch switchToll, @NonNull Switch switchTunnels,
      @NonNull Switch switchUnpavedRoads) {
    this.rootView = rootView;
    this.switchBorders = switchBorders;
    this.switchFerries = switchFerries;
    this.switchLowEmissionZones = switchLowEmissionZones;
    this.switchMotorWay = switchMotorWay;
    this.switchToll = switchToll;
    this.switchTunnels = switchTunnels;
    this.switchUnpavedRoads = switchUnpavedRoads;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAvoidOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAvoidOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_avoid_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAvoidOptionsBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Lookups run in field order. If both switchBorders and switchToll are missing, the message
      // names switchBorders alone, because the block is left at the first miss.
      id = R.id.switchBorders;
      Switch switchBorders = ViewBindings.findChildViewById(rootView, id);
      if (switchBorders == null) {
        break missingId;
      }

      id = R.id.switchFerries;
      Switch switchFerries = ViewBindings.findChildViewById(rootView, id);
      if (switchFerries == null) {
        break missingId;
      }

      id = R.id.switchLowEmissionZones;
      Switch switchLowEmissionZones = ViewBindings.findChildViewById(rootView, id);
      if (switchLowEmissionZones == null) {
        break missingId;
      }

      id = R.id.switchMotorWay;
      Switch switchMotorWay = ViewBindings.findChildViewById(rootView, id);
      if (switchMotorWay == null) {
        break missingId;
      }

      id = R.id.switchToll;
      Switch switchToll = ViewBindings.findChildViewById(rootView, id);
      if (switchToll == null) {
        break missingId;
      }

      id = R.id.switchTunnels;
      Switch switchTunnels = ViewBindings.findChildViewById(rootView, id);
      if (switchTunnels == null) {
        break missingId;
      }

      id = R.id.switchUnpavedRoads;
      Switch switchUnpavedRoads = ViewBindings.findChildViewById(rootView, id);
      if (switchUnpavedRoads == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; all seven are Switch, so a
      // swapped pair would compile and bind the wrong switch to a field.
      return new FragmentChooseAvoidOptionsBinding((FrameLayout) rootView, switchBorders,
          switchFerries, switchLowEmissionZones, switchMotorWay, switchToll, switchTunnels,
          switchUnpavedRoads);
    }
    // getResourceName gives the full name of the failing id, such as package:id/switchTunnels when
    // the first five switches exist and switchTunnels does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
