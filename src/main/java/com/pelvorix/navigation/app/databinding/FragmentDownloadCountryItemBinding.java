/*
 * Holds typed references for one row of the fragment_download_country_item layout: a
 * ConstraintLayout root with an arrow, size and name texts, a flag, an update area, a progress
 * bar, a text container and an update-state image. Either inflate overload inflates the row and
 * calls bind. bind resolves each child in order, reuses the root as topLayout, and returns a
 * holder only if every lookup succeeds; otherwise it throws with the first missing id.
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

public final class FragmentDownloadCountryItemBinding implements ViewBinding {
  /**
   * Private root, also kept as the public topLayout, so the two fields hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id arrowRight; the aligned item binding binds its arrow from right_arrow
   * instead.
   */
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Alias of rootView, filled by a cast in bind and never by an id lookup.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView updateState;

  private FragmentDownloadCountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView contentSize, @NonNull TextView countryName,
      @NonNull ImageView flag, @NonNull ConstraintLayout layoutUpdate,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout textContainer,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView updateState) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.contentSize = contentSize;
    this.countryName = countryName;
    this.flag = flag;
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
  public static FragmentDownloadCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root gets no container LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false makes the inflater return the row's root, not parent, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_download_country_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCountryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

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

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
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

      // The root is reused as topLayout through a cast; id is left at R.id.text_container, which
      // is harmless because no break can follow before the next assignment. A non-ConstraintLayout
      // root throws a ClassCastException here.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.updateState;
      ImageView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // The same root object fills both the rootView and topLayout parameters.
      return new FragmentDownloadCountryItemBinding((ConstraintLayout) rootView, arrowRight,
          contentSize, countryName, flag, layoutUpdate, progressBar, textContainer, topLayout,
          updateState);
    }
    // id names the lookup that broke out. For example, a missing flag leaves id as R.id.flag, and
    // the message ends in its package:id/flag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
