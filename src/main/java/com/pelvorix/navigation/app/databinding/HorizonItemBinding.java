/*
 * Binds the horizon_item layout, resolving a distance text, its enclosing layout, a unit text, an
 * icon and an icon text under a ConstraintLayout root. inflate hands the inflated tree to bind.
 * bind looks up the five children before it casts the root, so a missing child is reported first,
 * as a NullPointerException, even if the root has the wrong type.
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

public final class HorizonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView horizonItemDistance;

  @NonNull
  public final LinearLayout horizonItemDistanceLayout;

  @NonNull
  public final TextView horizonItemDistanceUnit;

  @NonNull
  public final ImageView horizonItemIcon;

  @NonNull
  public final TextView horizonItemIconText;

  /**
   * Aliases the root; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout horizonItemLayout;

  private HorizonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView horizonItemDistance, @NonNull LinearLayout horizonItemDistanceLayout,
      @NonNull TextView horizonItemDistanceUnit, @NonNull ImageView horizonItemIcon,
      @NonNull TextView horizonItemIconText, @NonNull ConstraintLayout horizonItemLayout) {
    this.rootView = rootView;
    this.horizonItemDistance = horizonItemDistance;
    this.horizonItemDistanceLayout = horizonItemDistanceLayout;
    this.horizonItemDistanceUnit = horizonItemDistanceUnit;
    this.horizonItemIcon = horizonItemIcon;
    this.horizonItemIconText = horizonItemIconText;
    this.horizonItemLayout = horizonItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root comes back detached unless attachToParent is true, in which case a non-null
    // parent is required for addView.
    View root = inflater.inflate(R.layout.horizon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes after the child lookups. For example, a root of another ViewGroup type
   * that has all five ids passes every check and then throws ClassCastException at the cast, while
   * one missing horizonItemIcon throws the missing-view error first.
   */
  @NonNull
  public static HorizonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sets id before each of the five lookups so a break carries the id that failed.
      id = R.id.horizonItemDistance;
      TextView horizonItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (horizonItemDistance == null) {
        break missingId;
      }

      id = R.id.horizonItemDistanceLayout;
      LinearLayout horizonItemDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizonItemDistanceLayout == null) {
        break missingId;
      }

      id = R.id.horizonItemDistanceUnit;
      TextView horizonItemDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (horizonItemDistanceUnit == null) {
        break missingId;
      }

      id = R.id.horizonItemIcon;
      ImageView horizonItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (horizonItemIcon == null) {
        break missingId;
      }

      id = R.id.horizonItemIconText;
      TextView horizonItemIconText = ViewBindings.findChildViewById(rootView, id);
      if (horizonItemIconText == null) {
        break missingId;
      }

      // Casting here rather than at the top means this line runs only after all five children are
      // found.
      ConstraintLayout horizonItemLayout = (ConstraintLayout) rootView;

      // Casts the root a second time, which gives rootView and horizonItemLayout the same object.
      return new HorizonItemBinding((ConstraintLayout) rootView, horizonItemDistance,
          horizonItemDistanceLayout, horizonItemDistanceUnit, horizonItemIcon, horizonItemIconText,
          horizonItemLayout);
    }
    // Builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
