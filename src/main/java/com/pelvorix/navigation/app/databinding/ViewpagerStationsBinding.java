/*
 * Binds the viewpager_stations layout: two stop sections joined by a dashed icon. Each stop
 * section is an included viewpager_stop_details view. bind finds each section by id and delegates
 * its inner lookups to ViewpagerStopDetailsBinding.bind, which in turn binds its own icon subview.
 * A failure at any depth throws a NullPointerException naming the id missing at that level.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

/**
 * fromStop and toStop are nested holders rather than plain views, so callers reach their children
 * as fromStop.eta, toStop.name and so on.
 */
public final class ViewpagerStationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the from_stop view, so its rootView is that included view rather than this layout's
   * root.
   */
  @NonNull
  public final ViewpagerStopDetailsBinding fromStop;

  @NonNull
  public final ImageView iconDashed;

  @NonNull
  public final ViewpagerStopDetailsBinding toStop;

  private ViewpagerStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewpagerStopDetailsBinding fromStop, @NonNull ImageView iconDashed,
      @NonNull ViewpagerStopDetailsBinding toStop) {
    this.rootView = rootView;
    this.fromStop = fromStop;
    this.iconDashed = iconDashed;
    this.toStop = toStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerStationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from_stop;
      // Found as a plain View because only its children are needed here; the nested bind below
      // does the typing and the cast.
      View fromStop = ViewBindings.findChildViewById(rootView, id);
      if (fromStop == null) {
        break missingId;
      }
      // Runs before iconDashed is looked up, so a fault inside the first stop section is reported
      // before a missing dashed icon.
      ViewpagerStopDetailsBinding binding_fromStop = ViewpagerStopDetailsBinding.bind(fromStop);

      id = R.id.iconDashed;
      ImageView iconDashed = ViewBindings.findChildViewById(rootView, id);
      if (iconDashed == null) {
        break missingId;
      }

      id = R.id.to_stop;
      View toStop = ViewBindings.findChildViewById(rootView, id);
      if (toStop == null) {
        break missingId;
      }
      // The second nested bind uses the same layout type as the first; the ids inside are resolved
      // only under toStop, so the two stop sections stay separate.
      ViewpagerStopDetailsBinding binding_toStop = ViewpagerStopDetailsBinding.bind(toStop);

      return new ViewpagerStationsBinding((ConstraintLayout) rootView, binding_fromStop, iconDashed,
          binding_toStop);
    }
    // Covers only the three ids looked up in this method; a missing view inside a stop section
    // raises its own exception from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
