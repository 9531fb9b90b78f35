/*
 * Binds the viewpager_route_info layout. It exposes two icons, a container for the traffic delay,
 * text for distance, time, toll and delay, a toll progress bar, a spacer and a toll sub-layout.
 * inflate creates the layout and defers to bind. bind looks up all ten children under the root in
 * a fixed order and throws for the first one that is missing. The root must be a ConstraintLayout,
 * and it is reachable only through getRoot.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

/**
 * Unlike several other holders, this one has no field for the root besides rootView, because none
 * of the ten lookups returns the root.
 */
public final class ViewpagerRouteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id R.id.icon is also used by ViewpagerStationWithIconBinding; each bind searches only
   * under the root it is given, so the two uses stay apart.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTraffic;

  @NonNull
  public final LinearLayout linLayoutTrafficDelay;

  @NonNull
  public final TextView routeOverviewTabDistance;

  @NonNull
  public final TextView routeOverviewTabTime;

  @NonNull
  public final ProgressBar routeOverviewTabTollProgress;

  @NonNull
  public final TextView routeOverviewTabTollText;

  @NonNull
  public final TextView routeOverviewTabTrafficDelay;

  /**
   * Held as a typed field even though a Space draws nothing, because bind requires it and fails if
   * the layout lacks it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout viewpagerTollLayout;

  private ViewpagerRouteInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconTraffic, @NonNull LinearLayout linLayoutTrafficDelay,
      @NonNull TextView routeOverviewTabDistance, @NonNull TextView routeOverviewTabTime,
      @NonNull ProgressBar routeOverviewTabTollProgress, @NonNull TextView routeOverviewTabTollText,
      @NonNull TextView routeOverviewTabTrafficDelay, @NonNull Space space,
      @NonNull ConstraintLayout viewpagerTollLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconTraffic = iconTraffic;
    this.linLayoutTrafficDelay = linLayoutTrafficDelay;
    this.routeOverviewTabDistance = routeOverviewTabDistance;
    this.routeOverviewTabTime = routeOverviewTabTime;
    this.routeOverviewTabTollProgress = routeOverviewTabTollProgress;
    this.routeOverviewTabTollText = routeOverviewTabTollText;
    this.routeOverviewTabTrafficDelay = routeOverviewTabTrafficDelay;
    this.space = space;
    this.viewpagerTollLayout = viewpagerTollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; attaching here would make inflate return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.viewpager_route_info, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it runs, so whichever check breaks first leaves the matching id
   * behind for the error message.
   */
  @NonNull
  public static ViewpagerRouteInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break and reaches the throw.
    int id;
    missingId: {
      // The first lookup: a layout missing this icon and any later view reports only icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_traffic;
      ImageView iconTraffic = ViewBindings.findChildViewById(rootView, id);
      if (iconTraffic == null) {
        break missingId;
      }

      id = R.id.lin_layout_traffic_delay;
      LinearLayout linLayoutTrafficDelay = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutTrafficDelay == null) {
        break missingId;
      }

      id = R.id.route_overview_tab_distance;
      TextView routeOverviewTabDistance = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewTabDistance == null) {
        break missingId;
      }

      id = R.id.route_overview_tab_time;
      TextView routeOverviewTabTime = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewTabTime == null) {
        break missingId;
      }

      id = R.id.route_overview_tab_toll_progress;
      ProgressBar routeOverviewTabTollProgress = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewTabTollProgress == null) {
        break missingId;
      }

      id = R.id.route_overview_tab_toll_text;
      TextView routeOverviewTabTollText = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewTabTollText == null) {
        break missingId;
      }

      id = R.id.route_overview_tab_traffic_delay;
      TextView routeOverviewTabTrafficDelay = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewTabTrafficDelay == null) {
        break missingId;
      }

      // A missing spacer fails binding just as a missing label would, for example producing a
      // message ending in ":id/space".
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewpager_toll_layout;
      ConstraintLayout viewpagerTollLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTollLayout == null) {
        break missingId;
      }

      // The root is cast again here; the cast succeeds for a ConstraintLayout root and throws
      // ClassCastException for any other type.
      return new ViewpagerRouteInfoBinding((ConstraintLayout) rootView, icon, iconTraffic,
          linLayoutTrafficDelay, routeOverviewTabDistance, routeOverviewTabTime,
          routeOverviewTabTollProgress, routeOverviewTabTollText, routeOverviewTabTrafficDelay,
          space, viewpagerTollLayout);
    }
    // Reached only through a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
