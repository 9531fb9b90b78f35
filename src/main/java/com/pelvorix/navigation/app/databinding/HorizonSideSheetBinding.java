/*
 * Binds the horizon_side_sheet layout: it resolves a LinearLayout, a NestedScrollView and a
 * RecyclerView under a ConstraintLayout root and holds them, with the root, in final fields. Both
 * inflate overloads end in bind. bind casts the root first and then checks the three children in
 * order, throwing a NullPointerException for the first one that is absent.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class HorizonSideSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout horizonLayout;

  @NonNull
  public final LinearLayout horizonScrollLayout;

  @NonNull
  public final NestedScrollView horizonScrollView;

  /**
   * Only the view reference is bound here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView horizonView;

  private HorizonSideSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout horizonLayout, @NonNull LinearLayout horizonScrollLayout,
      @NonNull NestedScrollView horizonScrollView, @NonNull RecyclerView horizonView) {
    this.rootView = rootView;
    this.horizonLayout = horizonLayout;
    this.horizonScrollLayout = horizonScrollLayout;
    this.horizonScrollView = horizonScrollView;
    this.horizonView = horizonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonSideSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonSideSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the sheet's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.horizon_side_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonSideSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout horizonLayout = (ConstraintLayout) rootView;

      id = R.id.horizonScrollLayout;
      LinearLayout horizonScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizonScrollLayout == null) {
        break missingId;
      }

      id = R.id.horizonScrollView;
      NestedScrollView horizonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizonScrollView == null) {
        break missingId;
      }

      // Each lookup only checks that a view with the id exists under rootView, not where it sits
      // in the tree, so the scroll view and the list are found wherever the layout places them.
      id = R.id.horizonView;
      RecyclerView horizonView = ViewBindings.findChildViewById(rootView, id);
      if (horizonView == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; for example, a tree without
      // horizonScrollView stops at the second check and never looks up horizonView.
      return new HorizonSideSheetBinding((ConstraintLayout) rootView, horizonLayout,
          horizonScrollLayout, horizonScrollView, horizonView);
    }
    // Reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
