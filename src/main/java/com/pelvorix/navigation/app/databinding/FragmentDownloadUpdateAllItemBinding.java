/*
 * Binds the fragment_download_update_all_item layout: a ConstraintLayout root, also exposed as
 * topLayout, with a TextView and an ImageView looked up by ID. inflate builds the view unattached,
 * optionally adds it to parent, and passes it to bind. bind throws a NullPointerException naming
 * the first ID it cannot find.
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

public final class FragmentDownloadUpdateAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  /**
   * The root itself, set by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView updateState;

  private FragmentDownloadUpdateAllItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView updateState) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.topLayout = topLayout;
    this.updateState = updateState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadUpdateAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadUpdateAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_download_update_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadUpdateAllItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The cast leaves id as R.id.countryName. If updateState is then missing, id is reassigned
      // before the break, so the error still names updateState.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.updateState;
      ImageView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      return new FragmentDownloadUpdateAllItemBinding((ConstraintLayout) rootView, countryName,
          topLayout, updateState);
    }
    // getResourceName gives the full name, such as com.pelvorix.navigation.app:id/updateState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
