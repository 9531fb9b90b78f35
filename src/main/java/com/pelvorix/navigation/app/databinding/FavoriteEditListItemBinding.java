/*
 * Gives typed access to one row of the favorite_edit_list_item layout: address and name text,
 * three icons, a clickable LinearLayout, and the ConstraintLayout root. bind searches six child
 * ids in a fixed order and fills the final fields through the private constructor. favoriteLayout
 * is not searched but taken from the root, so it and rootView are the same view. A missing child
 * stops bind with an exception naming that id.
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

public final class FavoriteEditListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout clickLayout;

  /**
   * Alias of the root view, set in bind from the cast root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout favoriteLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconDrag;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final TextView name;

  private FavoriteEditListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout clickLayout,
      @NonNull ConstraintLayout favoriteLayout, @NonNull ImageView icon,
      @NonNull ImageView iconDrag, @NonNull ImageView iconEdit, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.clickLayout = clickLayout;
    this.favoriteLayout = favoriteLayout;
    this.icon = icon;
    this.iconDrag = iconDrag;
    this.iconEdit = iconEdit;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteEditListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported: with address and name both absent,
      // only address is named, because bind stops at the first miss.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      // Placed between the click_layout and icon lookups, this assignment does not touch id, so a
      // later failure still reports the id that was actually missing.
      ConstraintLayout favoriteLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_drag;
      ImageView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast twice, once here for rootView and once earlier for favoriteLayout; both
      // casts succeed or fail together.
      return new FavoriteEditListItemBinding((ConstraintLayout) rootView, address, clickLayout,
          favoriteLayout, icon, iconDrag, iconEdit, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
