/*
 * Binds the navigation screen, rooted in a CoordinatorLayout, to several views: a fragment
 * container for a route dialog, a bottom fragment container, an optional debug text and two sheets
 * that get bindings of their own. bind finds each view by ID. For the two sheets it passes the
 * found view to HorizonBottomSheetBinding.bind or HorizonSideSheetBinding.bind, so their inner
 * views are resolved in the same call. Any absent required view stops binding with a
 * NullPointerException that names it.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView betterRouteDialogContainer;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID. Code that needs
   * container methods has to cast.
   */
  @NonNull
  public final View bottomFragmentContainer;

  /**
   * Holds a binding object for the bottom sheet instead of a View. It is built from the view found
   * under horizon_bottom_sheet.
   */
  @NonNull
  public final HorizonBottomSheetBinding horizonBottomSheet;

  @NonNull
  public final HorizonSideSheetBinding horizonSideSheet;

  /**
   * Can be null, since bind stores the lookup result without checking it. Test it before use.
   */
  @Nullable
  public final TextView navigationDebugTxt;

  private FragmentNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView betterRouteDialogContainer,
      @NonNull View bottomFragmentContainer, @NonNull HorizonBottomSheetBinding horizonBottomSheet,
      @NonNull HorizonSideSheetBinding horizonSideSheet, @Nullable TextView navigationDebugTxt) {
    this.rootView = rootView;
    this.betterRouteDialogContainer = betterRouteDialogContainer;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.horizonBottomSheet = horizonBottomSheet;
    this.horizonSideSheet = horizonSideSheet;
    this.navigationDebugTxt = navigationDebugTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.better_route_dialog_container;
      FragmentContainerView betterRouteDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (betterRouteDialogContainer == null) {
        break missingId;
      }

      id = R.id.bottomFragmentContainer;
      View bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      // Null is checked before the nested bind, so an absent sheet is reported under this screen's
      // own ID. The nested binding is built only once the sheet view exists.
      id = R.id.horizon_bottom_sheet;
      View horizonBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (horizonBottomSheet == null) {
        break missingId;
      }
      HorizonBottomSheetBinding binding_horizonBottomSheet = HorizonBottomSheetBinding.bind(horizonBottomSheet);

      id = R.id.horizon_side_sheet;
      View horizonSideSheet = ViewBindings.findChildViewById(rootView, id);
      if (horizonSideSheet == null) {
        break missingId;
      }
      HorizonSideSheetBinding binding_horizonSideSheet = HorizonSideSheetBinding.bind(horizonSideSheet);

      // No null check follows, so an absent debug text still produces a binding, with
      // navigationDebugTxt set to null.
      id = R.id.navigationDebugTxt;
      TextView navigationDebugTxt = ViewBindings.findChildViewById(rootView, id);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentNavigationBinding((CoordinatorLayout) rootView,
          betterRouteDialogContainer, bottomFragmentContainer, binding_horizonBottomSheet,
          binding_horizonSideSheet, navigationDebugTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
