/*
 * Binds the fragment_download_sub_country_item layout: a ConstraintLayout root, also exposed as
 * topLayout. Its children are two TextViews, a nested ConstraintLayout, a ProgressBar, a
 * LinearLayout and an ImageView, all found by ID. Callers inflate the layout or pass an existing
 * view to bind. bind checks the six children in a fixed order and throws a NullPointerException
 * naming the first missing ID, so every field of a returned binding is non-null.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentDownloadSubCountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final TextView countryName;

  /**
   * A child ConstraintLayout found by ID, distinct from the root and topLayout.
   */
  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Same object as the root; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView updateState;

  /**
   * Called only from bind once all six lookups have succeeded.
   */
  private FragmentDownloadSubCountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentSize, @NonNull TextView countryName,
      @NonNull ConstraintLayout layoutUpdate, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout textContainer, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView updateState) {
    this.rootView = rootView;
    this.contentSize = contentSize;
    this.countryName = countryName;
    this.layoutUpdate = layoutUpdate;
    this.progressBar = progressBar;
    this.textContainer = textContainer;
    this.topLayout = topLayout;
    this.updateState = updateState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSubCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSubCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root comes back. parent only provides
    // LayoutParams, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_sub_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSubCountryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Children are checked in this order: content_size, countryName, layoutUpdate, progressBar,
    // text_container, updateState. The first absent one is the one reported.
    missingId: {
      id = R.id.content_size;
      TextView contentSize = ViewBindings.findChildViewById(rootView, id);
      if (contentSize == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      ConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root cast sits between the lookups but does not touch id, so a later missing
      // updateState still reports updateState.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.updateState;
      ImageView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      return new FragmentDownloadSubCountryItemBinding((ConstraintLayout) rootView, contentSize,
          countryName, layoutUpdate, progressBar, textContainer, topLayout, updateState);
    }
    // For example, a missing progress bar yields a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
