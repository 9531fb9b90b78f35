/*
 * Binds the route-overview tab layout to typed references for its highlight view, inner layouts,
 * distance, time, toll and traffic-delay texts and toll progress bar. inflate builds the tree and
 * passes the root to bind. bind looks up each required child in a fixed order and throws with the
 * first missing id's name, or returns a binding holding them all. The root ConstraintLayout is
 * available both from getRoot and as routeoverviewTab.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class RouteoverviewTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View highlightView;

  @NonNull
  public final LinearLayout linearLayoutTab;

  /**
   * A nested ConstraintLayout found by id, distinct from the root that routeoverviewTab holds.
   */
  @NonNull
  public final ConstraintLayout routeOverviewTabConstraintLayout;

  @NonNull
  public final TextView routeOverviewTabDistance;

  @NonNull
  public final TextView routeOverviewTabTime;

  @NonNull
  public final TextView routeOverviewTabTollText;

  @NonNull
  public final TextView routeOverviewTabTrafficDelay;

  /**
   * Holds the root view itself, so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout routeoverviewTab;

  @NonNull
  public final ProgressBar tollProgress;

  private RouteoverviewTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View highlightView, @NonNull LinearLayout linearLayoutTab,
      @NonNull ConstraintLayout routeOverviewTabConstraintLayout,
      @NonNull TextView routeOverviewTabDistance, @NonNull TextView routeOverviewTabTime,
      @NonNull TextView routeOverviewTabTollText, @NonNull TextView routeOverviewTabTrafficDelay,
      @NonNull ConstraintLayout routeoverviewTab, @NonNull ProgressBar tollProgress) {
    this.rootView = rootView;
    this.highlightView = highlightView;
    this.linearLayoutTab = linearLayoutTab;
    this.routeOverviewTabConstraintLayout = routeOverviewTabConstraintLayout;
    this.routeOverviewTabDistance = routeOverviewTabDistance;
    this.routeOverviewTabTime = routeOverviewTabTime;
    this.routeOverviewTabTollText = routeOverviewTabTollText;
    this.routeOverviewTabTrafficDelay = routeOverviewTabTrafficDelay;
    this.routeoverviewTab = routeoverviewTab;
    this.tollProgress = tollProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteoverviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteoverviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by addView below and fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.routeoverview_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteoverviewTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id on the first child that was
    // not found. For example, if both distance and toll_progress are missing, only distance is
    // reported.
    missingId: {
      id = R.id.highlight_view;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.linear_layout_tab;
      LinearLayout linearLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTab == null) {
        break missingId;
      }

      id = R.id.route_overview_tab_constraint_layout;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but another class throws ClassCastException here, not the missing-id
      // error.
      ConstraintLayout routeOverviewTabConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewTabConstraintLayout == null) {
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

      // This cast does not touch id, so if the toll_progress lookup below fails, id already names
      // toll_progress. A root that is not a ConstraintLayout throws here before that lookup runs.
      ConstraintLayout routeoverviewTab = (ConstraintLayout) rootView;

      id = R.id.toll_progress;
      ProgressBar tollProgress = ViewBindings.findChildViewById(rootView, id);
      if (tollProgress == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as routeoverviewTab, so both fields refer to the
      // same view.
      return new RouteoverviewTabBinding((ConstraintLayout) rootView, highlightView,
          linearLayoutTab, routeOverviewTabConstraintLayout, routeOverviewTabDistance,
          routeOverviewTabTime, routeOverviewTabTollText, routeOverviewTabTrafficDelay,
          routeoverviewTab, tollProgress);
    }
    // Only a break reaches this line; the recorded id's resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
