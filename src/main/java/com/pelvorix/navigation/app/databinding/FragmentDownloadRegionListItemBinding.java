/*
 * Binds the fragment_download_region_list_item layout. Its two required children, an ImageView and
 * a TextView, are looked up by ID under a ConstraintLayout root, which is also exposed as
 * settingsItemLayout. inflate creates the view unattached, optionally adds it to parent by hand,
 * and passes it to bind. bind throws a NullPointerException naming the first ID it cannot find.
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

public final class FragmentDownloadRegionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView contentDetail;

  /**
   * The root itself, cast in bind rather than searched for.
   */
  @NonNull
  public final ConstraintLayout settingsItemLayout;

  private FragmentDownloadRegionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView contentDetail,
      @NonNull ConstraintLayout settingsItemLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.contentDetail = contentDetail;
    this.settingsItemLayout = settingsItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadRegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadRegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_download_region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadRegionListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // arrow_right is checked before content_detail, so when both are absent the error names
    // arrow_right.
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

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      return new FragmentDownloadRegionListItemBinding((ConstraintLayout) rootView, arrowRight,
          contentDetail, settingsItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
