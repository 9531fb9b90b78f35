/*
 * Binds the fragment_download_goto_item row: a ConstraintLayout root with an arrow image, two
 * TextViews and a LinearLayout text container. It uses the arrowRight, content_size, countryName
 * and text_container ids that the download country item binding also uses, without a flag,
 * progress or update views. Both inflate overloads inflate the row and call bind. bind returns a
 * holder only when the four children are found, and it reuses the root as topLayout.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentDownloadGotoItemBinding implements ViewBinding {
  /**
   * Private root, the same object as the public topLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Alias of the root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private FragmentDownloadGotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView contentSize, @NonNull TextView countryName,
      @NonNull LinearLayout textContainer, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.contentSize = contentSize;
    this.countryName = countryName;
    this.textContainer = textContainer;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadGotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are created for the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadGotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_download_goto_item, parent, false);
    // With attachToParent set to true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadGotoItemBinding bind(@NonNull View rootView) {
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

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // topLayout is the root cast to ConstraintLayout, not a looked-up child; a root of another
      // type throws a ClassCastException here.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      // rootView and topLayout are passed as the same object.
      return new FragmentDownloadGotoItemBinding((ConstraintLayout) rootView, arrowRight,
          contentSize, countryName, textContainer, topLayout);
    }
    // id is left at the lookup that failed. For example, an absent text container leaves id as
    // R.id.text_container, and the message ends in its package:id/text_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
