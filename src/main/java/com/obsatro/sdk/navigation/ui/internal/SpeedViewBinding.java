/*
 * Gives typed access to the speed layout's limit text, speed text, units text and icon. The root
 * ConstraintLayout is exposed twice, as the root and as navuiSpeedLayout. Both inflate overloads
 * create the layout and pass its own root to bind. bind looks up each child by id and fails with
 * the id of the first one it cannot find.
 */
package com.obsatro.sdk.navigation.ui.internal;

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

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the views of R.layout.tomtom_navigation_speed_layout; navuiSpeedLayout is the
 * root itself.
 */
public final class SpeedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView navuiCurrentSpeedLimitText;

  @NonNull
  public final TextView navuiCurrentSpeedText;

  @NonNull
  public final TextView navuiCurrentSpeedUnitsText;

  @NonNull
  public final ImageView navuiSpeedIcon;

  @NonNull
  public final ConstraintLayout navuiSpeedLayout;

  /**
   * Assigns the views as given, with no checks. bind is the path that guarantees each view exists,
   * and it passes the same ConstraintLayout for both rootView and navuiSpeedLayout.
   */
  public SpeedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView navuiCurrentSpeedLimitText, @NonNull TextView navuiCurrentSpeedText,
      @NonNull TextView navuiCurrentSpeedUnitsText, @NonNull ImageView navuiSpeedIcon,
      @NonNull ConstraintLayout navuiSpeedLayout) {
    this.rootView = rootView;
    this.navuiCurrentSpeedLimitText = navuiCurrentSpeedLimitText;
    this.navuiCurrentSpeedText = navuiCurrentSpeedText;
    this.navuiCurrentSpeedUnitsText = navuiCurrentSpeedUnitsText;
    this.navuiSpeedIcon = navuiSpeedIcon;
    this.navuiSpeedLayout = navuiSpeedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent.
    // Attaching is done by addView below, and bind therefore always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.tomtom_navigation_speed_layout, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // navuiSpeedLayout is not looked up, because findChildViewById searches only below the root.
    // The root itself is passed for it instead. The four children are checked in field order, and
    // the first missing one ends the block.
    missingId: {
      id = R.id.navui_current_speed_limit_text;
      TextView navuiCurrentSpeedLimitText = ViewBindings.findChildViewById(rootView, id);
      if (navuiCurrentSpeedLimitText == null) {
        break missingId;
      }

      id = R.id.navui_current_speed_text;
      TextView navuiCurrentSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (navuiCurrentSpeedText == null) {
        break missingId;
      }

      id = R.id.navui_current_speed_units_text;
      TextView navuiCurrentSpeedUnitsText = ViewBindings.findChildViewById(rootView, id);
      if (navuiCurrentSpeedUnitsText == null) {
        break missingId;
      }

      id = R.id.navui_speed_icon;
      ImageView navuiSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (navuiSpeedIcon == null) {
        break missingId;
      }

      // Both casts throw ClassCastException when the inflated root is not a ConstraintLayout.
      return new SpeedViewBinding((ConstraintLayout) rootView, navuiCurrentSpeedLimitText,
          navuiCurrentSpeedText, navuiCurrentSpeedUnitsText, navuiSpeedIcon,
          (ConstraintLayout) rootView);
    }
    // Resources.getResourceName turns the missing id into its package:type/entry name. An id with
    // no resource name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
