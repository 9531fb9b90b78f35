/*
 * Binds the tour_list_item layout into final fields for a click area, a name and a description, an
 * icon, and edit and start icons. inflate produces the view tree and passes it to bind. bind
 * resolves six children by id one after another and only then casts the root, so a missing child
 * is reported before a root of the wrong type. Every field of a returned binding refers to a view
 * that was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class TourListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView name;

  /**
   * Not a child lookup: it holds the root, the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tourListLayout;

  /**
   * The constructor is private, so the static bind is the only way a binding is built, and no
   * field can be null.
   */
  private TourListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ImageView iconEdit, @NonNull ImageView iconStart, @NonNull TextView name,
      @NonNull ConstraintLayout tourListLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.description = description;
    this.icon = icon;
    this.iconEdit = iconEdit;
    this.iconStart = iconStart;
    this.name = name;
    this.tourListLayout = tourListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the root's layout params without adding
    // it. Adding is left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tour_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      ConstraintLayout tourListLayout = (ConstraintLayout) rootView;

      return new TourListItemBinding((ConstraintLayout) rootView, clickLayout, description, icon,
          iconEdit, iconStart, name, tourListLayout);
    }
    // Resolves the stored id to its resource name; for example, a missing icon_edit gives a
    // message ending in id/icon_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
