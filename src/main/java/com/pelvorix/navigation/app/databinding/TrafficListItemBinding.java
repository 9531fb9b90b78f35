/*
 * Binds the traffic_list_item layout into final fields for a distance row, category, causes and
 * measures texts, an icon and its text, and the root. inflate builds the view tree and hands the
 * root to bind. bind resolves six children by id and casts the root to ConstraintLayout partway
 * through, after the icon text and before the measures text. A binding is returned only when every
 * lookup succeeds; otherwise bind throws with the name of the first id it did not find.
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

public final class TrafficListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout horizonItemDistanceLayout;

  @NonNull
  public final TextView trafficListItemCategory;

  @NonNull
  public final TextView trafficListItemCauses;

  @NonNull
  public final ImageView trafficListItemIcon;

  @NonNull
  public final TextView trafficListItemIconText;

  /**
   * Holds the root, filled by a cast in bind, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout trafficListItemLayout;

  @NonNull
  public final TextView trafficListItemMeasures;

  /**
   * The constructor is private and bind is its only caller, so every reference passed in has been
   * found or cast.
   */
  private TrafficListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout horizonItemDistanceLayout,
      @NonNull TextView trafficListItemCategory, @NonNull TextView trafficListItemCauses,
      @NonNull ImageView trafficListItemIcon, @NonNull TextView trafficListItemIconText,
      @NonNull ConstraintLayout trafficListItemLayout, @NonNull TextView trafficListItemMeasures) {
    this.rootView = rootView;
    this.horizonItemDistanceLayout = horizonItemDistanceLayout;
    this.trafficListItemCategory = trafficListItemCategory;
    this.trafficListItemCauses = trafficListItemCauses;
    this.trafficListItemIcon = trafficListItemIcon;
    this.trafficListItemIconText = trafficListItemIconText;
    this.trafficListItemLayout = trafficListItemLayout;
    this.trafficListItemMeasures = trafficListItemMeasures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the flag says. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.traffic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.horizonItemDistanceLayout;
      LinearLayout horizonItemDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizonItemDistanceLayout == null) {
        break missingId;
      }

      id = R.id.trafficListItemCategory;
      TextView trafficListItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (trafficListItemCategory == null) {
        break missingId;
      }

      id = R.id.trafficListItemCauses;
      TextView trafficListItemCauses = ViewBindings.findChildViewById(rootView, id);
      if (trafficListItemCauses == null) {
        break missingId;
      }

      id = R.id.trafficListItemIcon;
      ImageView trafficListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (trafficListItemIcon == null) {
        break missingId;
      }

      id = R.id.trafficListItemIconText;
      TextView trafficListItemIconText = ViewBindings.findChildViewById(rootView, id);
      if (trafficListItemIconText == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout fails with
      // ClassCastException only after the first five children were found, and before
      // trafficListItemMeasures is checked.
      ConstraintLayout trafficListItemLayout = (ConstraintLayout) rootView;

      id = R.id.trafficListItemMeasures;
      TextView trafficListItemMeasures = ViewBindings.findChildViewById(rootView, id);
      if (trafficListItemMeasures == null) {
        break missingId;
      }

      return new TrafficListItemBinding((ConstraintLayout) rootView, horizonItemDistanceLayout,
          trafficListItemCategory, trafficListItemCauses, trafficListItemIcon,
          trafficListItemIconText, trafficListItemLayout, trafficListItemMeasures);
    }
    // For example, if trafficListItemMeasures is absent but all the others exist, id holds
    // R.id.trafficListItemMeasures and the message ends in id/trafficListItemMeasures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
