/*
 * Holds the route line's progress and remaining views under a LinearLayout root. inflate adds the
 * layout's views straight into the given parent and then calls bind on that parent, so the parent
 * itself becomes the root. bind finds each child by id and throws with the name of the first one
 * missing.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the travelled and remaining parts of the route line.
 */
public final class RouteLineProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navuiRouteLineProgress;

  @NonNull
  public final View navuiRouteLineRemaining;

  private RouteLineProgressBinding(@NonNull LinearLayout rootView,
      @NonNull View navuiRouteLineProgress, @NonNull View navuiRouteLineRemaining) {
    this.rootView = rootView;
    this.navuiRouteLineProgress = navuiRouteLineProgress;
    this.navuiRouteLineRemaining = navuiRouteLineRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_route_line_layout into parent, which becomes the binding root.
   */
  @NonNull
  public static RouteLineProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so the parent is rejected here,
    // naming the argument, before anything is inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views to parent,
    // which is why bind is given parent and not the return value.
    inflater.inflate(R.layout.tomtom_navigation_route_line_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RouteLineProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are looked up in field order, and the first null one breaks out with its id still
    // in id, so any later missing view goes unreported. The cast to LinearLayout throws
    // ClassCastException if the root is another view type.
    missingId: {
      id = R.id.navui_route_line_progress;
      View navuiRouteLineProgress = ViewBindings.findChildViewById(rootView, id);
      if (navuiRouteLineProgress == null) {
        break missingId;
      }

      id = R.id.navui_route_line_remaining;
      View navuiRouteLineRemaining = ViewBindings.findChildViewById(rootView, id);
      if (navuiRouteLineRemaining == null) {
        break missingId;
      }

      return new RouteLineProgressBinding((LinearLayout) rootView, navuiRouteLineProgress,
          navuiRouteLineRemaining);
    }
    // Resources.getResourceName gives the full package:type/entry name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
