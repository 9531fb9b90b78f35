/*
 * Binds a single menu row layout with a ConstraintLayout root that holds an icon, a detail text, a
 * right arrow and an update dot. inflate creates the row and hands it to bind. bind resolves the
 * four child views by ID and stops at the first absent one with a NullPointerException that
 * carries its resource name. settingsItemLayout is not looked up; it is the root view itself.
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

public final class FragmentMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView contentDetail;

  @NonNull
  public final ImageView iconSettingsMenu;

  /**
   * Same object as getRoot(), so changing its padding, listeners or visibility affects the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout settingsItemLayout;

  @NonNull
  public final ImageView updateDotSettingsMenu;

  private FragmentMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView contentDetail,
      @NonNull ImageView iconSettingsMenu, @NonNull ConstraintLayout settingsItemLayout,
      @NonNull ImageView updateDotSettingsMenu) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.contentDetail = contentDetail;
    this.iconSettingsMenu = iconSettingsMenu;
    this.settingsItemLayout = settingsItemLayout;
    this.updateDotSettingsMenu = updateDotSettingsMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. Attaching is done by the
    // addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuItemBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    // Lookups run in field order: arrow_right, content_detail, icon_settings_menu,
    // update_dot_settings_menu. The first null ends the block, and that view's ID is the one
    // reported.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.content_detail;
      TextView contentDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentDetail == null) {
        break missingId;
      }

      id = R.id.icon_settings_menu;
      ImageView iconSettingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconSettingsMenu == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by a lookup, so no missing-view check applies. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      id = R.id.update_dot_settings_menu;
      ImageView updateDotSettingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (updateDotSettingsMenu == null) {
        break missingId;
      }

      return new FragmentMenuItemBinding((ConstraintLayout) rootView, arrowRight, contentDetail,
          iconSettingsMenu, settingsItemLayout, updateDotSettingsMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
