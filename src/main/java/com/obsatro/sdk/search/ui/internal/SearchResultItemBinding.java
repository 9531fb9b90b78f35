/*
 * Binds one search result row, a LinearLayout root holding three text views, and exposes them as
 * final fields. inflate creates the row, adds it to a parent only on request, and passes it to
 * bind. bind checks that all three texts exist, in the order distance, primary, secondary, and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.search.ui.R;

/**
 * Typed access to the three texts of one search result row (R.layout.search_result_list_item).
 */
public final class SearchResultItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView primaryAddressTv;

  @NonNull
  public final TextView secondaryAddressTv;

  /**
   * Assigns the views unchecked; only bind verifies that they exist.
   */
  public SearchResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceTv,
      @NonNull TextView primaryAddressTv, @NonNull TextView secondaryAddressTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.primaryAddressTv = primaryAddressTv;
    this.secondaryAddressTv = secondaryAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes of the row's root have nothing to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row's own root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.search_result_list_item, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the id of the failed view available after the break.
      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.primary_address_tv;
      TextView primaryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressTv == null) {
        break missingId;
      }

      id = R.id.secondary_address_tv;
      TextView secondaryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAddressTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SearchResultItemBinding((LinearLayout) rootView, distanceTv, primaryAddressTv,
          secondaryAddressTv);
    }
    // Builds the error from the resource name of the id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
