/*
 * Binds the section_item layout, a ConstraintLayout holding title and value text views and a
 * showItem image. inflate builds the views and calls bind, which requires all three children. It
 * raises a NullPointerException naming the first one not found; the root is cast, not searched.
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

public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionValue;

  @NonNull
  public final ImageView showItem;

  private SectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sectionTitle,
      @NonNull TextView sectionValue, @NonNull ImageView showItem) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.sectionValue = sectionValue;
    this.showItem = showItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params match the container.
    // Attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.section_value;
      TextView sectionValue = ViewBindings.findChildViewById(rootView, id);
      if (sectionValue == null) {
        break missingId;
      }

      // The resource id is show_Item with an upper-case I, while the field is showItem. Lookup is
      // by this exact id, so a view under any other id counts as missing.
      id = R.id.show_Item;
      ImageView showItem = ViewBindings.findChildViewById(rootView, id);
      if (showItem == null) {
        break missingId;
      }

      // Every child has been found at this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SectionItemBinding((ConstraintLayout) rootView, sectionTitle, sectionValue,
          showItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
