/*
 * Binds the map-and-search layout, a CoordinatorLayout root holding a ConstraintLayout and a
 * FragmentContainerView, to typed fields. inflate loads R.layout.fragment_map_and_search and
 * passes the root to bind. bind requires both views and otherwise throws NullPointerException
 * naming the missing one.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentMapAndSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout conBottomSheet;

  @NonNull
  public final FragmentContainerView fragmentContainerSearch;

  /**
   * Private; bind is the only caller, and it passes views already null-checked.
   */
  private FragmentMapAndSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout conBottomSheet,
      @NonNull FragmentContainerView fragmentContainerSearch) {
    this.rootView = rootView;
    this.conBottomSheet = conBottomSheet;
    this.fragmentContainerSearch = fragmentContainerSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAndSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapAndSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is done by hand below, so bind always receives the inflated root,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_map_and_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAndSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Both views are required; if both are missing, con_bottom_sheet is reported because it is
      // checked first.
      id = R.id.con_bottom_sheet;
      ConstraintLayout conBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (conBottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment_container_search;
      FragmentContainerView fragmentContainerSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSearch == null) {
        break missingId;
      }

      // bind's argument must be a CoordinatorLayout for this cast to succeed.
      return new FragmentMapAndSearchBinding((CoordinatorLayout) rootView, conBottomSheet,
          fragmentContainerSearch);
    }
    // Runs only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
