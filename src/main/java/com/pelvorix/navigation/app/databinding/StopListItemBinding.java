/*
 * Binds the stop_list_item layout, giving typed access to the ten child views of one stop row plus
 * its ConstraintLayout root, which is also exposed as stationListItemLayout. inflate creates the
 * tree and calls bind. bind casts the root first, then looks up each child by id in a fixed order;
 * the first one not found ends binding with a NullPointerException naming that id. The constructor
 * is private and only bind calls it, so every field of a built instance refers to a view found in
 * the same tree.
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

public final class StopListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout stationListItemLayout;

  /**
   * Found by id. It is declared as LinearLayout, so the view under this id must be one, or the
   * cast on lookup fails.
   */
  @NonNull
  public final LinearLayout stopListItemClickLayout;

  @NonNull
  public final TextView stopListItemDescription;

  @NonNull
  public final TextView stopListItemEtaKm;

  @NonNull
  public final ImageView stopListItemIcon;

  @NonNull
  public final ImageView stopListItemIconDelete;

  @NonNull
  public final ImageView stopListItemIconDrag;

  @NonNull
  public final TextView stopListItemIconText;

  @NonNull
  public final ConstraintLayout stopListItemInnerLayout;

  @NonNull
  public final TextView stopListItemName;

  @NonNull
  public final ConstraintLayout stopListItemUpperTextLayout;

  private StopListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stationListItemLayout,
      @NonNull LinearLayout stopListItemClickLayout, @NonNull TextView stopListItemDescription,
      @NonNull TextView stopListItemEtaKm, @NonNull ImageView stopListItemIcon,
      @NonNull ImageView stopListItemIconDelete, @NonNull ImageView stopListItemIconDrag,
      @NonNull TextView stopListItemIconText, @NonNull ConstraintLayout stopListItemInnerLayout,
      @NonNull TextView stopListItemName, @NonNull ConstraintLayout stopListItemUpperTextLayout) {
    this.rootView = rootView;
    this.stationListItemLayout = stationListItemLayout;
    this.stopListItemClickLayout = stopListItemClickLayout;
    this.stopListItemDescription = stopListItemDescription;
    this.stopListItemEtaKm = stopListItemEtaKm;
    this.stopListItemIcon = stopListItemIcon;
    this.stopListItemIconDelete = stopListItemIconDelete;
    this.stopListItemIconDrag = stopListItemIconDrag;
    this.stopListItemIconText = stopListItemIconText;
    this.stopListItemInnerLayout = stopListItemInnerLayout;
    this.stopListItemName = stopListItemName;
    this.stopListItemUpperTextLayout = stopListItemUpperTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so a caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the addView call, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.stop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // all children exist.
      ConstraintLayout stationListItemLayout = (ConstraintLayout) rootView;

      // Children are looked up in this order. When several are missing, only the first is
      // reported; for example, stopListItemClickLayout is named ahead of stopListItemName.
      id = R.id.stopListItemClickLayout;
      LinearLayout stopListItemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemClickLayout == null) {
        break missingId;
      }

      id = R.id.stopListItemDescription;
      TextView stopListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemDescription == null) {
        break missingId;
      }

      id = R.id.stopListItemEtaKm;
      TextView stopListItemEtaKm = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemEtaKm == null) {
        break missingId;
      }

      id = R.id.stopListItemIcon;
      ImageView stopListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemIcon == null) {
        break missingId;
      }

      // The delete and drag icons are required like the rest, so a layout without either cannot be
      // bound by this class.
      id = R.id.stopListItemIconDelete;
      ImageView stopListItemIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemIconDelete == null) {
        break missingId;
      }

      id = R.id.stopListItemIconDrag;
      ImageView stopListItemIconDrag = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemIconDrag == null) {
        break missingId;
      }

      id = R.id.stopListItemIconText;
      TextView stopListItemIconText = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemIconText == null) {
        break missingId;
      }

      id = R.id.stopListItemInnerLayout;
      ConstraintLayout stopListItemInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemInnerLayout == null) {
        break missingId;
      }

      id = R.id.stopListItemName;
      TextView stopListItemName = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemName == null) {
        break missingId;
      }

      id = R.id.stopListItemUpperTextLayout;
      ConstraintLayout stopListItemUpperTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemUpperTextLayout == null) {
        break missingId;
      }

      // All ten lookups succeeded, so no field can be null.
      return new StopListItemBinding((ConstraintLayout) rootView, stationListItemLayout,
          stopListItemClickLayout, stopListItemDescription, stopListItemEtaKm, stopListItemIcon,
          stopListItemIconDelete, stopListItemIconDrag, stopListItemIconText,
          stopListItemInnerLayout, stopListItemName, stopListItemUpperTextLayout);
    }
    // For example, if stopListItemEtaKm is absent, id was last set to R.id.stopListItemEtaKm
    // before the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
