/*
 * Binds the ETA panel's texts and cancel image. inflate attaches the layout's views to a
 * RelativeLayout parent and binds that parent. bind walks ten ids in three groups (distance,
 * duration and arrival time) and then the cancel id. In each group it checks the container before
 * the container's two texts. The walk ends at the first missing id, which is reported by its
 * resource name.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the texts and the cancel button of the ETA panel. The three LinearLayout
 * groups must be present but are not kept.
 */
public final class EtaViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView navuiArrivalDistanceText;

  @NonNull
  public final TextView navuiArrivalDistanceUnit;

  @NonNull
  public final TextView navuiArrivalDurationText;

  @NonNull
  public final TextView navuiArrivalDurationUnit;

  @NonNull
  public final TextView navuiArrivalTimeLabel;

  @NonNull
  public final TextView navuiArrivalTimeText;

  /**
   * An ImageView rather than a Button, so only View-level click handling applies to it.
   */
  @NonNull
  public final ImageView navuiCancel;

  public EtaViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView navuiArrivalDistanceText, @NonNull TextView navuiArrivalDistanceUnit,
      @NonNull TextView navuiArrivalDurationText, @NonNull TextView navuiArrivalDurationUnit,
      @NonNull TextView navuiArrivalTimeLabel, @NonNull TextView navuiArrivalTimeText,
      @NonNull ImageView navuiCancel) {
    this.rootView = rootView;
    this.navuiArrivalDistanceText = navuiArrivalDistanceText;
    this.navuiArrivalDistanceUnit = navuiArrivalDistanceUnit;
    this.navuiArrivalDurationText = navuiArrivalDurationText;
    this.navuiArrivalDurationUnit = navuiArrivalDurationUnit;
    this.navuiArrivalTimeLabel = navuiArrivalTimeLabel;
    this.navuiArrivalTimeText = navuiArrivalTimeText;
    this.navuiCancel = navuiCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_eta_panel_layout into parent, which becomes the binding root.
   */
  @NonNull
  public static EtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check is what rejects a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and parent becomes the binding root. It must therefore be
    // a RelativeLayout, or the cast in bind fails after every lookup has succeeded.
    inflater.inflate(R.layout.tomtom_navigation_eta_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EtaViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each container is checked before its texts, so a layout missing the whole distance group
      // reports navui_arrival_distance rather than navui_arrival_distance_text.
      id = R.id.navui_arrival_distance;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.navui_arrival_distance_text;
      TextView navuiArrivalDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (navuiArrivalDistanceText == null) {
        break missingId;
      }

      id = R.id.navui_arrival_distance_unit;
      TextView navuiArrivalDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (navuiArrivalDistanceUnit == null) {
        break missingId;
      }

      // Second group, following the same container-then-text-then-unit pattern as the distance
      // group.
      id = R.id.navui_arrival_duration;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.navui_arrival_duration_text;
      TextView navuiArrivalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (navuiArrivalDurationText == null) {
        break missingId;
      }

      id = R.id.navui_arrival_duration_unit;
      TextView navuiArrivalDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (navuiArrivalDurationUnit == null) {
        break missingId;
      }

      // Third group; its first text is a label rather than a value, and the label is looked up
      // before the time text.
      id = R.id.navui_arrival_time;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.navui_arrival_time_label;
      TextView navuiArrivalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (navuiArrivalTimeLabel == null) {
        break missingId;
      }

      id = R.id.navui_arrival_time_text;
      TextView navuiArrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (navuiArrivalTimeText == null) {
        break missingId;
      }

      // The cancel image is checked last, so it is reported only when all nine earlier ids are
      // present.
      id = R.id.navui_cancel;
      ImageView navuiCancel = ViewBindings.findChildViewById(rootView, id);
      if (navuiCancel == null) {
        break missingId;
      }

      // The seven kept views are passed in lookup order, with the containers left out.
      return new EtaViewBinding((RelativeLayout) rootView, navuiArrivalDistanceText,
          navuiArrivalDistanceUnit, navuiArrivalDurationText, navuiArrivalDurationUnit,
          navuiArrivalTimeLabel, navuiArrivalTimeText, navuiCancel);
    }
    // The message carries the qualified name of the first missing id, for example
    // "...:id/navui_arrival_duration_unit" when only that unit view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
