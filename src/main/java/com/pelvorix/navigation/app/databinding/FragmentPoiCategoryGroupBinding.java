/*
 * Binds a POI category group row: a ConstraintLayout root holding a text, a category image and a
 * right arrow. inflate creates the row and passes it to bind. bind checks the three children by ID
 * in that order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first one not found.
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

public final class FragmentPoiCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentGroup;

  @NonNull
  public final ImageView poiCatImageGroup;

  @NonNull
  public final ImageView rightArrow;

  private FragmentPoiCategoryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentGroup, @NonNull ImageView poiCatImageGroup,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.poiCatImageGroup = poiCatImageGroup;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the row comes back unattached. If parent is given, it still shapes
   * the row's layout parameters during inflation.
   */
  @NonNull
  public static FragmentPoiCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poi_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiCategoryGroupBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    // For a layout lacking poi_cat_image_group, content_group is found first. The second lookup
    // then returns null, and the message names poi_cat_image_group. right_arrow is never searched.
    missingId: {
      id = R.id.content_group;
      TextView contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.poi_cat_image_group;
      ImageView poiCatImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (poiCatImageGroup == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new FragmentPoiCategoryGroupBinding((ConstraintLayout) rootView, contentGroup,
          poiCatImageGroup, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
