/*
 * Binds a profile list item: an edit icon, a profile image, a name text and a "current" marker
 * text in a ConstraintLayout root. The root is also exposed as llSelectCurrentProfile. Both
 * inflate methods end in bind, which resolves the four child views by id and throws naming the
 * first one that is missing.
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

public final class ProfileEditListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ConstraintLayout llSelectCurrentProfile;

  @NonNull
  public final ImageView profileEditListImageView;

  @NonNull
  public final TextView profileEditListItemCurrent;

  @NonNull
  public final TextView profileEditListItemName;

  private ProfileEditListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditProfile, @NonNull ConstraintLayout llSelectCurrentProfile,
      @NonNull ImageView profileEditListImageView,
      @NonNull TextView profileEditListItemCurrent, @NonNull TextView profileEditListItemName) {
    this.rootView = rootView;
    this.ivEditProfile = ivEditProfile;
    this.llSelectCurrentProfile = llSelectCurrentProfile;
    this.profileEditListImageView = profileEditListImageView;
    this.profileEditListItemCurrent = profileEditListItemCurrent;
    this.profileEditListItemName = profileEditListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and false keeps the inflater from attaching. The
    // addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run as ivEditProfile, profile_edit_list_imageView, profile_edit_listItem_current,
    // profile_edit_listItem_name. If the last two are both missing, the block is left with id
    // equal to R.id.profile_edit_listItem_current.
    missingId: {
      id = R.id.ivEditProfile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      // llSelectCurrentProfile is the root itself, not a looked-up child, so it is the same object
      // getRoot() returns. This step does not change id and cannot break out, but a root that is
      // not a ConstraintLayout throws a ClassCastException here, before the remaining lookups run.
      ConstraintLayout llSelectCurrentProfile = (ConstraintLayout) rootView;

      id = R.id.profile_edit_list_imageView;
      ImageView profileEditListImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditListImageView == null) {
        break missingId;
      }

      id = R.id.profile_edit_listItem_current;
      TextView profileEditListItemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (profileEditListItemCurrent == null) {
        break missingId;
      }

      id = R.id.profile_edit_listItem_name;
      TextView profileEditListItemName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditListItemName == null) {
        break missingId;
      }

      // Both the root and llSelectCurrentProfile refer to the same view, so a listener set on
      // either one applies to the whole row.
      return new ProfileEditListItemBinding((ConstraintLayout) rootView, ivEditProfile,
          llSelectCurrentProfile, profileEditListImageView, profileEditListItemCurrent,
          profileEditListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
