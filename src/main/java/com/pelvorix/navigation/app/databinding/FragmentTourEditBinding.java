/*
 * Binds the tour editing layout, exposing its ConstraintLayout root, an extended floating action
 * button and a RecyclerView. bind first takes constraintLayout as the root itself, then resolves
 * the button and the list by ID. If one is missing it throws a NullPointerException with the first
 * missing view's resource name. inflate loads the layout and passes its root to bind.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelvorix.navigation.app.R;

public final class FragmentTourEditBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabNewTour;

  @NonNull
  public final RecyclerView tourListView;

  private FragmentTourEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ExtendedFloatingActionButton fabNewTour, @NonNull RecyclerView tourListView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fabNewTour = fabNewTour;
    this.tourListView = tourListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. When attachToParent is true
    // the root is added afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tour_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourEditBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child is present.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      ExtendedFloatingActionButton fabNewTour = ViewBindings.findChildViewById(rootView, R.id.fab_new_tour);
      if (fabNewTour == null) {
        id = R.id.fab_new_tour;
        break missingId;
      }

      // This is reached only after the button was found, so if both are missing the message names
      // fab_new_tour.
      RecyclerView tourListView = ViewBindings.findChildViewById(rootView, R.id.tour_listView);
      if (tourListView == null) {
        id = R.id.tour_listView;
        break missingId;
      }

      return new FragmentTourEditBinding((ConstraintLayout) rootView, constraintLayout, fabNewTour,
          tourListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
