/*
 * Binds one row of the fragment_download_country_item_aligned layout: a ConstraintLayout root with
 * text, flag and arrow images, a guideline, two nested ConstraintLayouts, a progress bar and an
 * update-state image. Both inflate overloads inflate the row and hand its root to bind. bind looks
 * up each child by id in a fixed order and returns the holder only if all are present. topLayout
 * is not looked up; it is the root itself, so it and getRoot return the same object. A missing
 * child makes bind throw, naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentDownloadCountryItemAlignedBinding implements ViewBinding {
  /**
   * Private root, also stored as topLayout, so both references point to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flag;

  /**
   * A Guideline is a ConstraintLayout helper view; it is bound like the other views, so the layout
   * must contain it for bind to succeed.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * layoutUpdate and lowerElement are nested ConstraintLayouts inside the root, each found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final ConstraintLayout lowerElement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Public alias of the root view, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView updateState;

  private FragmentDownloadCountryItemAlignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentSize, @NonNull TextView countryName, @NonNull ImageView flag,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout layoutUpdate,
      @NonNull ConstraintLayout lowerElement, @NonNull ProgressBar progressBar,
      @NonNull ImageView rightArrow, @NonNull LinearLayout textContainer,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView updateState) {
    this.rootView = rootView;
    this.contentSize = contentSize;
    this.countryName = countryName;
    this.flag = flag;
    this.guideline2 = guideline2;
    this.layoutUpdate = layoutUpdate;
    this.lowerElement = lowerElement;
    this.progressBar = progressBar;
    this.rightArrow = rightArrow;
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
  public static FragmentDownloadCountryItemAlignedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the row root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCountryItemAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root; with true the inflater would
    // return parent, and bind would then see the wrong view.
    View root = inflater.inflate(R.layout.fragment_download_country_item_aligned, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCountryItemAlignedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      ConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.lowerElement;
      ConstraintLayout lowerElement = ViewBindings.findChildViewById(rootView, id);
      if (lowerElement == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arrow here uses the id right_arrow, while the non-aligned item binding looks up
      // arrowRight, so the two layouts are not interchangeable for this field.
      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // topLayout takes the root by cast, so no id check is done for it and id keeps
      // R.id.text_container until the next lookup. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before updateState is looked up.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.updateState;
      ImageView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // rootView and topLayout are passed as the same object, once under each parameter.
      return new FragmentDownloadCountryItemAlignedBinding((ConstraintLayout) rootView, contentSize,
          countryName, flag, guideline2, layoutUpdate, lowerElement, progressBar, rightArrow,
          textContainer, topLayout, updateState);
    }
    // id is whichever lookup broke out. For example, an absent progress bar leaves id as
    // R.id.progressBar, and the message ends in its package:id/progressBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
