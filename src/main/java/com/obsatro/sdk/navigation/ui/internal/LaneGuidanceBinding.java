/*
 * Binds the lane guidance panel's arrow container and its left and right gradient images. inflate
 * attaches the layout's views to a RelativeLayout parent and binds that parent. bind finds the
 * three views by id in order and throws a NullPointerException naming the first one missing.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the lane arrow container and the edge gradients of the lane guidance panel.
 */
public final class LaneGuidanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout, so any views placed in it follow that layout's one-directional ordering.
   */
  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final ImageView gradientLeft;

  @NonNull
  public final ImageView gradientRight;

  public LaneGuidanceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout arrowContainer,
      @NonNull ImageView gradientLeft, @NonNull ImageView gradientRight) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.gradientLeft = gradientLeft;
    this.gradientRight = gradientRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_lane_guidance_panel_layout into parent, which becomes the binding root.
   */
  @NonNull
  public static LaneGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the views are attached to it, and parent, not the return value, is
    // bound. That requires parent to be a RelativeLayout.
    inflater.inflate(R.layout.tomtom_navigation_lane_guidance_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LaneGuidanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is looked up before the gradients, so a layout with none of them reports the
      // container's id.
      id = R.id.navui_lane_guidance_arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.navui_lane_guidance_gradient_left;
      ImageView gradientLeft = ViewBindings.findChildViewById(rootView, id);
      if (gradientLeft == null) {
        break missingId;
      }

      id = R.id.navui_lane_guidance_gradient_right;
      ImageView gradientRight = ViewBindings.findChildViewById(rootView, id);
      if (gradientRight == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a wrong root type surfaces as a
      // ClassCastException instead of the missing-view message.
      return new LaneGuidanceBinding((RelativeLayout) rootView, arrowContainer, gradientLeft,
          gradientRight);
    }
    // The qualified name goes into the message, for example
    // "...:id/navui_lane_guidance_gradient_right" when only the right gradient is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
