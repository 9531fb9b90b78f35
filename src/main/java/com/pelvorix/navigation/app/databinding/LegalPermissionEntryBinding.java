/*
 * Binds the views of a permission entry row: a ConstraintLayout root holding an icon and a text.
 * The inflate overloads inflate the layout and pass it to bind. bind looks up the icon and the
 * text by id, and exposes the root a second time as settingsItemLayout.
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

public final class LegalPermissionEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final ConstraintLayout settingsItemLayout;

  private LegalPermissionEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionText,
      @NonNull ConstraintLayout settingsItemLayout) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionText = permissionText;
    this.settingsItemLayout = settingsItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalPermissionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalPermissionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // attaching is done explicitly below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.legal_permission_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalPermissionEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked before the text, so a layout missing both reports R.id.permission_icon.
    missingId: {
      id = R.id.permission_icon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // This view comes from the root rather than from a lookup, so settingsItemLayout and
      // getRoot() return the same object, and this step can never break out of the block.
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast one line earlier has already thrown a
      // ClassCastException.
      return new LegalPermissionEntryBinding((ConstraintLayout) rootView, permissionIcon,
          permissionText, settingsItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
