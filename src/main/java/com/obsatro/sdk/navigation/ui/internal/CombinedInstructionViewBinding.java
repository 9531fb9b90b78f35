/*
 * Binds the combined instruction panel's maneuver icon and text. inflate attaches the layout's
 * views to a LinearLayout parent and binds that parent. bind finds the two views by id and stops
 * at the first missing one, throwing a NullPointerException that names it.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the maneuver icon and text of the combined instruction panel.
 */
public final class CombinedInstructionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView combinedInstructionPanelManeuverIcon;

  @NonNull
  public final TextView combinedInstructionPanelManeuverText;

  /**
   * The constructor is public, so callers can also build a binding from views they already hold,
   * bypassing the lookups in bind.
   */
  public CombinedInstructionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView combinedInstructionPanelManeuverIcon,
      @NonNull TextView combinedInstructionPanelManeuverText) {
    this.rootView = rootView;
    this.combinedInstructionPanelManeuverIcon = combinedInstructionPanelManeuverIcon;
    this.combinedInstructionPanelManeuverText = combinedInstructionPanelManeuverText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_combined_instruction_panel into parent, which becomes the binding root.
   */
  @NonNull
  public static CombinedInstructionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at run time, so this explicit check reports the
    // parameter name before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the non-null parent makes parent the root handed to bind, so it must be a
    // LinearLayout.
    inflater.inflate(R.layout.tomtom_navigation_combined_instruction_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static CombinedInstructionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is looked up before the text, so if both are absent the message names the icon's
      // id.
      id = R.id.combined_instruction_panel_maneuver_icon;
      ImageView combinedInstructionPanelManeuverIcon = ViewBindings.findChildViewById(rootView, id);
      if (combinedInstructionPanelManeuverIcon == null) {
        break missingId;
      }

      id = R.id.combined_instruction_panel_maneuver_text;
      TextView combinedInstructionPanelManeuverText = ViewBindings.findChildViewById(rootView, id);
      if (combinedInstructionPanelManeuverText == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a wrong root type shows up as a
      // ClassCastException here.
      return new CombinedInstructionViewBinding((LinearLayout) rootView,
          combinedInstructionPanelManeuverIcon, combinedInstructionPanelManeuverText);
    }
    // The qualified name from getResourceName goes into the message, for example
    // "...:id/combined_instruction_panel_maneuver_text" when only the text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
