/*
 * Binds the next instruction panel. inflate creates a new ConstraintLayout root from the layout
 * and optionally adds it to a parent. bind checks fourteen child ids in a fixed order before
 * building the binding. Every view it finds is kept in a field, so each lookup serves both as a
 * presence check and as a field source. The constructor is private, which leaves bind, directly or
 * through inflate, as the only way to get an instance.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the views of the next instruction panel (R.layout.navui_next_instruction_panel_layout);
 * nipRoot is the root itself.
 */
public final class NextInstructionPanelBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also passed in as nipRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nipDistanceText;

  @NonNull
  public final TextView nipDistanceUnitText;

  @NonNull
  public final ImageView nipExitSignImage;

  @NonNull
  public final ImageView nipInstructionIcon;

  @NonNull
  public final LinearLayout nipMotorwayExit;

  @NonNull
  public final TextView nipMotorwayExitText;

  /**
   * The three road shield texts and the three road shield images are six independent fields.
   * Nothing in this class pairs a text with the image of the same number.
   */
  @NonNull
  public final TextView nipRoadShield1;

  @NonNull
  public final TextView nipRoadShield2;

  @NonNull
  public final TextView nipRoadShield3;

  @NonNull
  public final ImageView nipRoadShieldImage1;

  @NonNull
  public final ImageView nipRoadShieldImage2;

  @NonNull
  public final ImageView nipRoadShieldImage3;

  /**
   * Filled with the same object as rootView, so both references always point to one view.
   */
  @NonNull
  public final ConstraintLayout nipRoot;

  @NonNull
  public final ImageView nipSoundToggle;

  @NonNull
  public final TextView nipStreetNameText;

  /**
   * Private, so only bind builds instances, and every argument comes from one of its lookups or
   * from the root.
   */
  private NextInstructionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nipDistanceText, @NonNull TextView nipDistanceUnitText,
      @NonNull ImageView nipExitSignImage, @NonNull ImageView nipInstructionIcon,
      @NonNull LinearLayout nipMotorwayExit, @NonNull TextView nipMotorwayExitText,
      @NonNull TextView nipRoadShield1, @NonNull TextView nipRoadShield2,
      @NonNull TextView nipRoadShield3, @NonNull ImageView nipRoadShieldImage1,
      @NonNull ImageView nipRoadShieldImage2, @NonNull ImageView nipRoadShieldImage3,
      @NonNull ConstraintLayout nipRoot, @NonNull ImageView nipSoundToggle,
      @NonNull TextView nipStreetNameText) {
    this.rootView = rootView;
    this.nipDistanceText = nipDistanceText;
    this.nipDistanceUnitText = nipDistanceUnitText;
    this.nipExitSignImage = nipExitSignImage;
    this.nipInstructionIcon = nipInstructionIcon;
    this.nipMotorwayExit = nipMotorwayExit;
    this.nipMotorwayExitText = nipMotorwayExitText;
    this.nipRoadShield1 = nipRoadShield1;
    this.nipRoadShield2 = nipRoadShield2;
    this.nipRoadShield3 = nipRoadShield3;
    this.nipRoadShieldImage1 = nipRoadShieldImage1;
    this.nipRoadShieldImage2 = nipRoadShieldImage2;
    this.nipRoadShieldImage3 = nipRoadShieldImage3;
    this.nipRoot = nipRoot;
    this.nipSoundToggle = nipSoundToggle;
    this.nipStreetNameText = nipStreetNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextInstructionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps no layout parameters from the layout's layout_
    // attributes and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextInstructionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets it create layout parameters that match
    // the parent. Whether the root is actually added is decided below.
    View root = inflater.inflate(R.layout.navui_next_instruction_panel_layout, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextInstructionPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in the order written, so if only the distance text and the street name
      // are missing, the message names nip_distance_text.
      id = R.id.nip_distance_text;
      TextView nipDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (nipDistanceText == null) {
        break missingId;
      }

      id = R.id.nip_distance_unit_text;
      TextView nipDistanceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (nipDistanceUnitText == null) {
        break missingId;
      }

      id = R.id.nip_exit_sign_image;
      ImageView nipExitSignImage = ViewBindings.findChildViewById(rootView, id);
      if (nipExitSignImage == null) {
        break missingId;
      }

      id = R.id.nip_instruction_icon;
      ImageView nipInstructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (nipInstructionIcon == null) {
        break missingId;
      }

      // The motorway exit group and its text are separate lookups, and each can end bind on its
      // own.
      id = R.id.nip_motorway_exit;
      LinearLayout nipMotorwayExit = ViewBindings.findChildViewById(rootView, id);
      if (nipMotorwayExit == null) {
        break missingId;
      }

      id = R.id.nip_motorway_exit_text;
      TextView nipMotorwayExitText = ViewBindings.findChildViewById(rootView, id);
      if (nipMotorwayExitText == null) {
        break missingId;
      }

      // The shield texts are checked 1 to 3 before any shield image, so a layout with no shields
      // at all reports nip_road_shield_1.
      id = R.id.nip_road_shield_1;
      TextView nipRoadShield1 = ViewBindings.findChildViewById(rootView, id);
      if (nipRoadShield1 == null) {
        break missingId;
      }

      id = R.id.nip_road_shield_2;
      TextView nipRoadShield2 = ViewBindings.findChildViewById(rootView, id);
      if (nipRoadShield2 == null) {
        break missingId;
      }

      id = R.id.nip_road_shield_3;
      TextView nipRoadShield3 = ViewBindings.findChildViewById(rootView, id);
      if (nipRoadShield3 == null) {
        break missingId;
      }

      id = R.id.nip_road_shield_image_1;
      ImageView nipRoadShieldImage1 = ViewBindings.findChildViewById(rootView, id);
      if (nipRoadShieldImage1 == null) {
        break missingId;
      }

      id = R.id.nip_road_shield_image_2;
      ImageView nipRoadShieldImage2 = ViewBindings.findChildViewById(rootView, id);
      if (nipRoadShieldImage2 == null) {
        break missingId;
      }

      id = R.id.nip_road_shield_image_3;
      ImageView nipRoadShieldImage3 = ViewBindings.findChildViewById(rootView, id);
      if (nipRoadShieldImage3 == null) {
        break missingId;
      }

      // The sound toggle is an ImageView, not a toggle widget, so any on or off state must be kept
      // outside this binding.
      id = R.id.nip_sound_toggle;
      ImageView nipSoundToggle = ViewBindings.findChildViewById(rootView, id);
      if (nipSoundToggle == null) {
        break missingId;
      }

      // The street name is the last check, so it is named only when all thirteen earlier ids were
      // found.
      id = R.id.nip_street_name_text;
      TextView nipStreetNameText = ViewBindings.findChildViewById(rootView, id);
      if (nipStreetNameText == null) {
        break missingId;
      }

      // The root is cast once for rootView and again for nipRoot. A root that is not a
      // ConstraintLayout fails with a ClassCastException only after all fourteen lookups succeed.
      return new NextInstructionPanelBinding((ConstraintLayout) rootView, nipDistanceText,
          nipDistanceUnitText, nipExitSignImage, nipInstructionIcon, nipMotorwayExit,
          nipMotorwayExitText, nipRoadShield1, nipRoadShield2, nipRoadShield3, nipRoadShieldImage1,
          nipRoadShieldImage2, nipRoadShieldImage3, (ConstraintLayout) rootView, nipSoundToggle,
          nipStreetNameText);
    }
    // getResourceName returns the qualified name, so a missing sound toggle yields "Missing
    // required view with ID: <package>:id/nip_sound_toggle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
