/*
 * Binds the horizon_bottom_sheet layout: it resolves seven child views under a ConstraintLayout
 * root and keeps them, with the root, in final fields. inflate builds the tree and passes it to
 * bind. bind casts the root first and then looks up each child in a fixed order, so it either
 * returns a complete binding or throws a NullPointerException naming the first missing id.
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
import com.pelvorix.navigation.app.ui.AccurateWidthTextView;

/**
 * Binds the horizon_bottom_sheet layout. Its ids are camelCase, so error messages read like
 * "com.pelvorix.navigation.app:id/horizonDetailTitle".
 */
public final class HorizonBottomSheetBinding implements ViewBinding {
  /**
   * Refers to the same object as horizonBottomSheetLayout, since bind passes the cast root into
   * both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root rather than coming from a child lookup.
   */
  @NonNull
  public final ConstraintLayout horizonBottomSheetLayout;

  @NonNull
  public final ImageView horizonDetailButton;

  @NonNull
  public final ImageView horizonDetailIcon;

  @NonNull
  public final TextView horizonDetailIconText;

  /**
   * Three fields share the AccurateWidthTextView type; bind's generic lookup infers that type from
   * each assignment, so a view of another class under one of these ids fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AccurateWidthTextView horizonDetailList;

  @NonNull
  public final AccurateWidthTextView horizonDetailText;

  @NonNull
  public final LinearLayout horizonDetailTextLayout;

  @NonNull
  public final AccurateWidthTextView horizonDetailTitle;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private HorizonBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout horizonBottomSheetLayout, @NonNull ImageView horizonDetailButton,
      @NonNull ImageView horizonDetailIcon, @NonNull TextView horizonDetailIconText,
      @NonNull AccurateWidthTextView horizonDetailList,
      @NonNull AccurateWidthTextView horizonDetailText,
      @NonNull LinearLayout horizonDetailTextLayout,
      @NonNull AccurateWidthTextView horizonDetailTitle) {
    this.rootView = rootView;
    this.horizonBottomSheetLayout = horizonBottomSheetLayout;
    this.horizonDetailButton = horizonDetailButton;
    this.horizonDetailIcon = horizonDetailIcon;
    this.horizonDetailIconText = horizonDetailIconText;
    this.horizonDetailList = horizonDetailList;
    this.horizonDetailText = horizonDetailText;
    this.horizonDetailTextLayout = horizonDetailTextLayout;
    this.horizonDetailTitle = horizonDetailTitle;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root has no layout params derived from a
   * container.
   */
  @NonNull
  public static HorizonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the sheet's root; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.horizon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, and the cast at the top of the block throws
   * before any lookup when it is not.
   */
  @NonNull
  public static HorizonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout horizonBottomSheetLayout = (ConstraintLayout) rootView;

      // Checks run button, icon, icon text, list, text, text layout, title; id is reassigned
      // before each one so the error path knows which view failed.
      id = R.id.horizonDetailButton;
      ImageView horizonDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailButton == null) {
        break missingId;
      }

      id = R.id.horizonDetailIcon;
      ImageView horizonDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailIcon == null) {
        break missingId;
      }

      id = R.id.horizonDetailIconText;
      TextView horizonDetailIconText = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailIconText == null) {
        break missingId;
      }

      // For example, if horizonDetailList is absent, the first three lookups succeed, the break
      // fires here, and the message ends with horizonDetailList.
      id = R.id.horizonDetailList;
      AccurateWidthTextView horizonDetailList = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailList == null) {
        break missingId;
      }

      id = R.id.horizonDetailText;
      AccurateWidthTextView horizonDetailText = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailText == null) {
        break missingId;
      }

      id = R.id.horizonDetailTextLayout;
      LinearLayout horizonDetailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailTextLayout == null) {
        break missingId;
      }

      id = R.id.horizonDetailTitle;
      AccurateWidthTextView horizonDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (horizonDetailTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null.
      return new HorizonBottomSheetBinding((ConstraintLayout) rootView, horizonBottomSheetLayout,
          horizonDetailButton, horizonDetailIcon, horizonDetailIconText, horizonDetailList,
          horizonDetailText, horizonDetailTextLayout, horizonDetailTitle);
    }
    // Turns the failed numeric id into the resource name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
