/*
 * Binds the viewpager_station_with_icon layout: an icon, its text label and a relative container
 * named station. bind can run on a freshly inflated layout or on a view already placed inside
 * another layout. ViewpagerStopDetailsBinding uses it the second way, so the same ids resolve
 * separately under each included copy. bind throws with the first missing id.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

/**
 * Holds the root plus three required children; all are final and set only by bind through the
 * private constructor.
 */
public final class ViewpagerStationWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final RelativeLayout station;

  private ViewpagerStationWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView iconText, @NonNull RelativeLayout station) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconText = iconText;
    this.station = station;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerStationWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerStationWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; the manual addView
    // handles attaching when asked.
    View root = inflater.inflate(R.layout.viewpager_station_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root can be an included copy inside another layout; lookups search only under it, so
   * ids shared with sibling copies do not collide.
   */
  @NonNull
  public static ViewpagerStationWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id name, icon, appears in ViewpagerRouteInfoBinding; each binding resolves it
      // only under its own root.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.station;
      RelativeLayout station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so an included copy whose top element has
      // another type fails with ClassCastException.
      return new ViewpagerStationWithIconBinding((ConstraintLayout) rootView, icon, iconText,
          station);
    }
    // Names the first missing view; when called from another binding, this exception passes
    // straight through that caller's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
