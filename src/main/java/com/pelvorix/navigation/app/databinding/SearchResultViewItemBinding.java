/*
 * Binds the search_result_view_item layout: a ConstraintLayout root with address and name text
 * views and an icon image. bind looks the three children up in that order and stops at the first
 * one missing. It then reuses the root itself as settingsItemLayout.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class SearchResultViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Not a separate child; it holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout settingsItemLayout;

  private SearchResultViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView icon, @NonNull TextView name,
      @NonNull ConstraintLayout settingsItemLayout) {
    this.rootView = rootView;
    this.address = address;
    this.icon = icon;
    this.name = name;
    this.settingsItemLayout = settingsItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      // The lookup order address, icon, name decides which id the error names when more than one
      // is absent. With both icon and name gone, only icon is reported.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast after all lookups, so a missing child is reported before a wrong root type would be.
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      return new SearchResultViewItemBinding((ConstraintLayout) rootView, address, icon, name,
          settingsItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
