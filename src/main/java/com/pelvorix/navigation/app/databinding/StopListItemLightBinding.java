/*
 * Binds the views of the stop_list_item_light layout into one object of typed, final fields, so
 * callers reach each child view without their own lookups. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an existing root straight to bind.
 * bind looks up nine child views by id in a fixed order and casts the root to ConstraintLayout. It
 * builds the binding only when every lookup succeeds, and otherwise throws naming the first id it
 * could not find. Once built, the object keeps the same view references for its whole life.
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

public final class StopListItemLightBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; the same object is also exposed as
   * stopListLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout stopListItemClickLayout;

  @NonNull
  public final TextView stopListItemDescription;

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

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it and getRoot refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout stopListLayout;

  private StopListItemLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout stopListItemClickLayout, @NonNull TextView stopListItemDescription,
      @NonNull ImageView stopListItemIcon, @NonNull ImageView stopListItemIconDelete,
      @NonNull ImageView stopListItemIconDrag, @NonNull TextView stopListItemIconText,
      @NonNull ConstraintLayout stopListItemInnerLayout, @NonNull TextView stopListItemName,
      @NonNull ConstraintLayout stopListItemUpperTextLayout,
      @NonNull ConstraintLayout stopListLayout) {
    // The constructor is private, so bind is the only way to build a binding, and every field is
    // set from a successful lookup or the root cast.
    this.rootView = rootView;
    this.stopListItemClickLayout = stopListItemClickLayout;
    this.stopListItemDescription = stopListItemDescription;
    this.stopListItemIcon = stopListItemIcon;
    this.stopListItemIconDelete = stopListItemIconDelete;
    this.stopListItemIconDrag = stopListItemIconDrag;
    this.stopListItemIconText = stopListItemIconText;
    this.stopListItemInnerLayout = stopListItemInnerLayout;
    this.stopListItemName = stopListItemName;
    this.stopListItemUpperTextLayout = stopListItemUpperTextLayout;
    this.stopListLayout = stopListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopListItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopListItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params here and the view is added afterwards by addView. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.stop_list_item_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is absent, bind throws but the view
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static StopListItemLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id holding exactly the view
      // that failed. Lookups run in this fixed order and stop at the first miss.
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

      id = R.id.stopListItemIcon;
      ImageView stopListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopListItemIcon == null) {
        break missingId;
      }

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

      // The root doubles as stopListLayout. This cast, like the one in the constructor call,
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout stopListLayout = (ConstraintLayout) rootView;

      return new StopListItemLightBinding((ConstraintLayout) rootView, stopListItemClickLayout,
          stopListItemDescription, stopListItemIcon, stopListItemIconDelete, stopListItemIconDrag,
          stopListItemIconText, stopListItemInnerLayout, stopListItemName,
          stopListItemUpperTextLayout, stopListLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a failed
    // stopListItemName lookup gives a message ending in id/stopListItemName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required view fails at bind time
    // rather than handing out a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
