/*
 * Binds the guidance screen, whose root holds the instruction, ETA, lane guidance, next
 * instruction, route line and route updated panels as custom views. Unlike the panel bindings,
 * inflate creates a new root from the layout rather than filling a view the caller supplies. The
 * caller chooses whether that root is added to a parent. bind then checks seven ids in a fixed
 * order and stops at the first missing one.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;
import com.obsatro.sdk.navigation.ui.view.guidance.CombinedInstructionView;
import com.obsatro.sdk.navigation.ui.view.guidance.EtaView;
import com.obsatro.sdk.navigation.ui.view.guidance.LaneGuidanceView;
import com.obsatro.sdk.navigation.ui.view.guidance.NextInstructionView;
import com.obsatro.sdk.navigation.ui.view.guidance.RouteLineProgressView;
import com.obsatro.sdk.navigation.ui.view.guidance.RouteUpdatedView;

/**
 * Typed access to the panels of R.layout.tomtom_navigation_guidance_layout; navuiGuidanceLayout
 * is the root itself. The bottom view container must be present but is not kept.
 */
public final class GuidanceViewBinding implements ViewBinding {
  /**
   * The inflated root itself, not a parent, since inflate never attaches through the inflater.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedInstructionView navuiCombinedInstructionPanel;

  @NonNull
  public final EtaView navuiEtaPanel;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout navuiGuidanceLayout;

  @NonNull
  public final LaneGuidanceView navuiLaneGuidancePanel;

  @NonNull
  public final NextInstructionView navuiNextInstructionPanel;

  @NonNull
  public final RouteLineProgressView navuiRouteLine;

  @NonNull
  public final RouteUpdatedView navuiRouteUpdatedPanel;

  public GuidanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedInstructionView navuiCombinedInstructionPanel,
      @NonNull EtaView navuiEtaPanel, @NonNull ConstraintLayout navuiGuidanceLayout,
      @NonNull LaneGuidanceView navuiLaneGuidancePanel,
      @NonNull NextInstructionView navuiNextInstructionPanel,
      @NonNull RouteLineProgressView navuiRouteLine,
      @NonNull RouteUpdatedView navuiRouteUpdatedPanel) {
    this.rootView = rootView;
    this.navuiCombinedInstructionPanel = navuiCombinedInstructionPanel;
    this.navuiEtaPanel = navuiEtaPanel;
    this.navuiGuidanceLayout = navuiGuidanceLayout;
    this.navuiLaneGuidancePanel = navuiLaneGuidancePanel;
    this.navuiNextInstructionPanel = navuiNextInstructionPanel;
    this.navuiRouteLine = navuiRouteLine;
    this.navuiRouteUpdatedPanel = navuiRouteUpdatedPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have nothing to be resolved against and
   * the view comes back unattached.
   */
  @NonNull
  public static GuidanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout parameters for
    // the parent's type. The decision to add the root is left to the next step.
    View root = inflater.inflate(R.layout.tomtom_navigation_guidance_layout, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here,
      // after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidanceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The bottom container is checked first, so its absence is reported even if every panel is
      // also missing.
      id = R.id.navui_bottom_view_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.navui_combined_instruction_panel;
      // findChildViewById has a generic return type, so a view with this id but of another class
      // fails with a ClassCastException at this assignment rather than returning null.
      CombinedInstructionView navuiCombinedInstructionPanel = ViewBindings.findChildViewById(rootView, id);
      if (navuiCombinedInstructionPanel == null) {
        break missingId;
      }

      id = R.id.navui_eta_panel;
      EtaView navuiEtaPanel = ViewBindings.findChildViewById(rootView, id);
      if (navuiEtaPanel == null) {
        break missingId;
      }

      id = R.id.navui_lane_guidance_panel;
      LaneGuidanceView navuiLaneGuidancePanel = ViewBindings.findChildViewById(rootView, id);
      if (navuiLaneGuidancePanel == null) {
        break missingId;
      }

      id = R.id.navui_next_instruction_panel;
      NextInstructionView navuiNextInstructionPanel = ViewBindings.findChildViewById(rootView, id);
      if (navuiNextInstructionPanel == null) {
        break missingId;
      }

      id = R.id.navui_route_line;
      RouteLineProgressView navuiRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (navuiRouteLine == null) {
        break missingId;
      }

      // The route updated panel is checked last, so its id appears in the message only when the
      // six earlier ids were all found.
      id = R.id.navui_route_updated_panel;
      RouteUpdatedView navuiRouteUpdatedPanel = ViewBindings.findChildViewById(rootView, id);
      if (navuiRouteUpdatedPanel == null) {
        break missingId;
      }

      // The root is cast twice because it fills both rootView and navuiGuidanceLayout. A root that
      // is not a ConstraintLayout fails here after all lookups have passed.
      return new GuidanceViewBinding((ConstraintLayout) rootView, navuiCombinedInstructionPanel,
          navuiEtaPanel, (ConstraintLayout) rootView, navuiLaneGuidancePanel,
          navuiNextInstructionPanel, navuiRouteLine, navuiRouteUpdatedPanel);
    }
    // Reports the qualified name of the first missing id, for example "...:id/navui_eta_panel"
    // when the ETA panel is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
