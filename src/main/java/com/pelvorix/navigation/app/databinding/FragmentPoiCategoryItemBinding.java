/*
 * Binds a POI category child row: a ConstraintLayout holding a detail text and a category image.
 * bind resolves both by ID and wraps them together with the root. If either is missing, binding
 * ends with a NullPointerException that carries its resource name.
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

public final class FragmentPoiCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The content_detail ID is also used by FragmentMenuItemBinding. Each binding searches only
   * under its own root, so the two lookups stay separate.
   */
  @NonNull
  public final TextView contentDetail;

  @NonNull
  public final ImageView poiCatImageDetail;

  private FragmentPoiCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentDetail, @NonNull ImageView poiCatImageDetail) {
    this.rootView = rootView;
    this.contentDetail = contentDetail;
    this.poiCatImageDetail = poiCatImageDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_poi_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiCategoryItemBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    // Checks content_detail first, then poi_cat_image_detail. The first null skips the
    // constructor.
    missingId: {
      id = R.id.content_detail;
      TextView contentDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentDetail == null) {
        break missingId;
      }

      id = R.id.poi_cat_image_detail;
      ImageView poiCatImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (poiCatImageDetail == null) {
        break missingId;
      }

      return new FragmentPoiCategoryItemBinding((ConstraintLayout) rootView, contentDetail,
          poiCatImageDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
