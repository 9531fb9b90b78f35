/*
 * Binds the viewpager_stop_details layout for one stop. It covers a click container, description,
 * time-of-arrival and name labels, a text sub-layout, and a nested station icon. bind resolves
 * each child under the given root, which may be a copy included in ViewpagerStationsBinding. It
 * hands icon_with_text to ViewpagerStationWithIconBinding.bind and builds the holder only if every
 * step succeeds. Otherwise the first missing id at any level is thrown.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

/**
 * Instances come only from bind, so the nested iconWithText holder is always fully bound when a
 * caller sees this object.
 */
public final class ViewpagerStopDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eta;

  /**
   * A nested holder whose own rootView is the icon_with_text view, giving access to
   * iconWithText.icon and iconWithText.iconText.
   */
  @NonNull
  public final ViewpagerStationWithIconBinding iconWithText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout upperTextLayout;

  private ViewpagerStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView description, @NonNull TextView eta,
      @NonNull ViewpagerStationWithIconBinding iconWithText, @NonNull TextView name,
      @NonNull ConstraintLayout upperTextLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.description = description;
    this.eta = eta;
    this.iconWithText = iconWithText;
    this.name = name;
    this.upperTextLayout = upperTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root rather than parent; addView
    // attaches it afterward when requested.
    View root = inflater.inflate(R.layout.viewpager_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs six lookups in order, with the nested bind placed after eta and before name; the
   * first failure ends the method.
   */
  @NonNull
  public static ViewpagerStopDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.icon_with_text;
      // Found as a plain View, because the nested bind below applies the ConstraintLayout cast and
      // looks up the inner views.
      View iconWithText = ViewBindings.findChildViewById(rootView, id);
      if (iconWithText == null) {
        break missingId;
      }
      // If the icon sub-layout lacks iconText, the NullPointerException from that bind names
      // iconText and leaves this method at once, so name and upper_text_layout are never checked.
      ViewpagerStationWithIconBinding binding_iconWithText = ViewpagerStationWithIconBinding.bind(iconWithText);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.upper_text_layout;
      ConstraintLayout upperTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperTextLayout == null) {
        break missingId;
      }

      // The root is cast here; because ViewpagerStationsBinding passes included views in, each
      // included copy must also have a ConstraintLayout at its top.
      return new ViewpagerStopDetailsBinding((ConstraintLayout) rootView, clickLayout, description,
          eta, binding_iconWithText, name, upperTextLayout);
    }
    // Reports only ids looked up directly in this method, such as ":id/eta"; missing views inside
    // the icon sub-layout are reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
