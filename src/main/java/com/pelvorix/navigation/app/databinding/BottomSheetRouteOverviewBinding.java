/*
 * Gives typed access to the bottom_sheet_route_overview layout, whose root is a MotionLayout.
 * Besides plain child views, it holds three nested RouteoverviewTabBinding objects, one for each
 * included route-alternative view, each built by passing the found view to that class's bind. The
 * inflate overloads end in bind. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first child id it could not find. The root MotionLayout is
 * stored twice: as rootView for getRoot and as bottomSheetMotionLayout.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBarWithSearch;

public final class BottomSheetRouteOverviewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root view rather than from
   * a child lookup.
   */
  @NonNull
  public final MotionLayout bottomSheetMotionLayout;

  @NonNull
  public final ButtonBarWithSearch buttonbar;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message3;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ConstraintLayout pinned;

  @NonNull
  public final View pinnedBottom1;

  /**
   * Nested binding for the included view with id route_overview_alternative_1, not the view
   * itself; its views are reached through this object.
   */
  @NonNull
  public final RouteoverviewTabBinding routeOverviewAlternative1;

  @NonNull
  public final RouteoverviewTabBinding routeOverviewAlternative2;

  @NonNull
  public final RouteoverviewTabBinding routeOverviewAlternative3;

  @NonNull
  public final View slider;

  @NonNull
  public final ImageView starImageGeneralBottomDialog;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RecyclerView tourListView;

  @NonNull
  public final View transparentElement;

  @NonNull
  public final TextView vehicleType;

  @NonNull
  public final LinearLayout vehicleTypeStarGeneralBottomDialog;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Takes the three nested bindings already built, so constructing this object does no lookups of
   * its own.
   */
  private BottomSheetRouteOverviewBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout bottomSheetMotionLayout, @NonNull ButtonBarWithSearch buttonbar,
      @NonNull LinearLayout linLayout, @NonNull TextView message1, @NonNull TextView message3,
      @NonNull NestedScrollView nested, @NonNull ConstraintLayout pinned,
      @NonNull View pinnedBottom1, @NonNull RouteoverviewTabBinding routeOverviewAlternative1,
      @NonNull RouteoverviewTabBinding routeOverviewAlternative2,
      @NonNull RouteoverviewTabBinding routeOverviewAlternative3, @NonNull View slider,
      @NonNull ImageView starImageGeneralBottomDialog, @NonNull LinearLayout tabLayout,
      @NonNull RecyclerView tourListView, @NonNull View transparentElement,
      @NonNull TextView vehicleType, @NonNull LinearLayout vehicleTypeStarGeneralBottomDialog,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomSheetMotionLayout = bottomSheetMotionLayout;
    this.buttonbar = buttonbar;
    this.linLayout = linLayout;
    this.message1 = message1;
    this.message3 = message3;
    this.nested = nested;
    this.pinned = pinned;
    this.pinnedBottom1 = pinnedBottom1;
    this.routeOverviewAlternative1 = routeOverviewAlternative1;
    this.routeOverviewAlternative2 = routeOverviewAlternative2;
    this.routeOverviewAlternative3 = routeOverviewAlternative3;
    this.slider = slider;
    this.starImageGeneralBottomDialog = starImageGeneralBottomDialog;
    this.tabLayout = tabLayout;
    this.tourListView = tourListView;
    this.transparentElement = transparentElement;
    this.vehicleType = vehicleType;
    this.vehicleTypeStarGeneralBottomDialog = vehicleTypeStarGeneralBottomDialog;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRouteOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRouteOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own MotionLayout root. With true, the
    // inflater would return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_route_overview, parent, false);
    // A true attachToParent needs a non-null parent here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRouteOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException rather than the missing-view exception below.
      MotionLayout bottomSheetMotionLayout = (MotionLayout) rootView;

      // Lookups run in the fixed order below; the first absent id stops the chain and is the one
      // reported.
      id = R.id.buttonbar;
      ButtonBarWithSearch buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.linLayout;
      LinearLayout linLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_3;
      TextView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.pinned;
      ConstraintLayout pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      id = R.id.pinnedBottom1;
      View pinnedBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (pinnedBottom1 == null) {
        break missingId;
      }

      id = R.id.route_overview_alternative_1;
      // Found as a plain View first, so a missing include is reported the same way as any other
      // missing child.
      View routeOverviewAlternative1 = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewAlternative1 == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind never receives null; at this point id
      // still holds route_overview_alternative_1.
      RouteoverviewTabBinding binding_routeOverviewAlternative1 = RouteoverviewTabBinding.bind(routeOverviewAlternative1);

      id = R.id.route_overview_alternative_2;
      View routeOverviewAlternative2 = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewAlternative2 == null) {
        break missingId;
      }
      // Same two-step pattern as the first alternative: check the included view, then bind it.
      RouteoverviewTabBinding binding_routeOverviewAlternative2 = RouteoverviewTabBinding.bind(routeOverviewAlternative2);

      id = R.id.route_overview_alternative_3;
      View routeOverviewAlternative3 = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewAlternative3 == null) {
        break missingId;
      }
      // Same two-step pattern again for the third alternative: check the included view, then bind
      // it.
      RouteoverviewTabBinding binding_routeOverviewAlternative3 = RouteoverviewTabBinding.bind(routeOverviewAlternative3);

      id = R.id.slider;
      // slider, pinnedBottom1 and transparent_element are held as plain View, so only their
      // presence is checked, not a subtype.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.star_image_general_bottom_dialog;
      ImageView starImageGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (starImageGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tour_listView;
      RecyclerView tourListView = ViewBindings.findChildViewById(rootView, id);
      if (tourListView == null) {
        break missingId;
      }

      id = R.id.transparent_element;
      View transparentElement = ViewBindings.findChildViewById(rootView, id);
      if (transparentElement == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      id = R.id.vehicle_type_star_general_bottom_dialog;
      LinearLayout vehicleTypeStarGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeStarGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // viewpager is the last check; reaching the return means all eighteen child lookups passed.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again for rootView; both MotionLayout fields end up referring to the same
      // view.
      return new BottomSheetRouteOverviewBinding((MotionLayout) rootView, bottomSheetMotionLayout,
          buttonbar, linLayout, message1, message3, nested, pinned, pinnedBottom1,
          binding_routeOverviewAlternative1, binding_routeOverviewAlternative2,
          binding_routeOverviewAlternative3, slider, starImageGeneralBottomDialog, tabLayout,
          tourListView, transparentElement, vehicleType, vehicleTypeStarGeneralBottomDialog,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tour_listView is absent, every lookup before it succeeded, including the
    // three nested binds, yet the method throws with that id and returns no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
