/*
 * Binds the route overview screen, whose CoordinatorLayout root holds two included sub-layouts: a
 * bottom sheet and a traffic-list side sheet. Each child found by ID is passed to its own binding
 * type's bind, and the fields expose the resulting nested bindings rather than plain views.
 * Inflation also goes through bind, so both entry points share the same lookup and error path.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentRouteoverviewBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetRouteOverviewBinding bottomSheetRouteOverview;

  @NonNull
  public final TrafficListSideSheetBinding sideSheetTrafficList;

  private FragmentRouteoverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetRouteOverviewBinding bottomSheetRouteOverview,
      @NonNull TrafficListSideSheetBinding sideSheetTrafficList) {
    this.rootView = rootView;
    this.bottomSheetRouteOverview = bottomSheetRouteOverview;
    this.sideSheetTrafficList = sideSheetTrafficList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteoverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, not the parent. Attaching, if
    // asked, happens afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routeoverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteoverviewBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // Children are checked in order, bottom sheet first and then side sheet, so when both are
      // absent the message names only the bottom sheet.
      View bottomSheetRouteOverview = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_route_overview);
      if (bottomSheetRouteOverview == null) {
        id = R.id.bottom_sheet_route_overview;
        break missingId;
      }
      // The nested binding is created before the side sheet is looked up, so anything this call
      // throws propagates before the side sheet check runs.
      BottomSheetRouteOverviewBinding binding_bottomSheetRouteOverview = BottomSheetRouteOverviewBinding.bind(bottomSheetRouteOverview);

      View sideSheetTrafficList = ViewBindings.findChildViewById(rootView, R.id.side_sheet_traffic_list);
      if (sideSheetTrafficList == null) {
        id = R.id.side_sheet_traffic_list;
        break missingId;
      }
      TrafficListSideSheetBinding binding_sideSheetTrafficList = TrafficListSideSheetBinding.bind(sideSheetTrafficList);

      return new FragmentRouteoverviewBinding((CoordinatorLayout) rootView,
          binding_bottomSheetRouteOverview, binding_sideSheetTrafficList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
