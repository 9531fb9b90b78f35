/*
 * Holds typed references to the views of the routeoverview_tab_viewpager layout, so callers can
 * reach them without looking each one up. The inflate overloads build the view tree and hand its
 * root to bind. bind finds each required child by id, wraps the route_info and stops subtrees in
 * their own binding classes, and passes everything to the private constructor. The
 * CoordinatorLayout root is exposed both through getRoot and as routeoverviewPager. A missing
 * child ends binding with a NullPointerException naming that id, so every public field of a built
 * instance is non-null.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class RouteoverviewTabViewpagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ViewpagerRouteInfoBinding routeInfo;

  /**
   * Same object as rootView, since bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final CoordinatorLayout routeoverviewPager;

  @NonNull
  public final ConstraintLayout routeoverviewTab;

  @NonNull
  public final ConstraintLayout routeoverviewTab2;

  @NonNull
  public final ViewpagerStationsBinding stops;

  private RouteoverviewTabViewpagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull ViewpagerRouteInfoBinding routeInfo, @NonNull CoordinatorLayout routeoverviewPager,
      @NonNull ConstraintLayout routeoverviewTab, @NonNull ConstraintLayout routeoverviewTab2,
      @NonNull ViewpagerStationsBinding stops) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.routeInfo = routeInfo;
    this.routeoverviewPager = routeoverviewPager;
    this.routeoverviewTab = routeoverviewTab;
    this.routeoverviewTab2 = routeoverviewTab2;
    this.stops = stops;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static RouteoverviewTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteoverviewTabViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.routeoverview_tab_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteoverviewTabViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.route_info;
      View routeInfo = ViewBindings.findChildViewById(rootView, id);
      if (routeInfo == null) {
        break missingId;
      }
      // Delegates to the nested binding for the subtree found under route_info.
      ViewpagerRouteInfoBinding binding_routeInfo = ViewpagerRouteInfoBinding.bind(routeInfo);

      // The root is taken as routeoverviewPager directly. The cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      CoordinatorLayout routeoverviewPager = (CoordinatorLayout) rootView;

      id = R.id.routeoverview_tab;
      ConstraintLayout routeoverviewTab = ViewBindings.findChildViewById(rootView, id);
      if (routeoverviewTab == null) {
        break missingId;
      }

      id = R.id.routeoverview_tab2;
      ConstraintLayout routeoverviewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (routeoverviewTab2 == null) {
        break missingId;
      }

      id = R.id.stops;
      View stops = ViewBindings.findChildViewById(rootView, id);
      if (stops == null) {
        break missingId;
      }
      ViewpagerStationsBinding binding_stops = ViewpagerStationsBinding.bind(stops);

      return new RouteoverviewTabViewpagerBinding((CoordinatorLayout) rootView, arrowLeft,
          arrowRight, binding_routeInfo, routeoverviewPager, routeoverviewTab, routeoverviewTab2,
          binding_stops);
    }
    // Reached only through a break, so id holds the last id tried. For example, if arrow_right is
    // absent, id is R.id.arrow_right and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
