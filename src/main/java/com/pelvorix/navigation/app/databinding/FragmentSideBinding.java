/*
 * Binds the side fragment layout: a LinearLayout root holding a toolbar with two images and a
 * FragmentContainerView that hosts a child fragment. bind finds the four child views by ID in a
 * fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. The inflate overloads only load the layout and delegate to bind.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentSideBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsHost;

  @NonNull
  public final FragmentContainerView settingsHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage1;

  @NonNull
  public final ImageView toolbarImage2;

  private FragmentSideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout settingsHost,
      @NonNull FragmentContainerView settingsHostFragment, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImage1, @NonNull ImageView toolbarImage2) {
    this.rootView = rootView;
    this.settingsHost = settingsHost;
    this.settingsHostFragment = settingsHostFragment;
    this.toolbar = toolbar;
    this.toolbarImage1 = toolbarImage1;
    this.toolbarImage2 = toolbarImage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated LinearLayout itself. When
    // attachToParent is true the root is added to parent by hand, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // settingsHost is not looked up; it is the root view itself, so binding.settingsHost and
      // getRoot() return the same object. The cast fails with a ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout settingsHost = (LinearLayout) rootView;

      // Lookup order is container, toolbar, first image, second image; if several are absent, only
      // the first in that order appears in the message.
      FragmentContainerView settingsHostFragment = ViewBindings.findChildViewById(rootView, R.id.settings_host_fragment);
      if (settingsHostFragment == null) {
        id = R.id.settings_host_fragment;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      ImageView toolbarImage1 = ViewBindings.findChildViewById(rootView, R.id.toolbar_image_1);
      if (toolbarImage1 == null) {
        id = R.id.toolbar_image_1;
        break missingId;
      }

      ImageView toolbarImage2 = ViewBindings.findChildViewById(rootView, R.id.toolbar_image_2);
      if (toolbarImage2 == null) {
        id = R.id.toolbar_image_2;
        break missingId;
      }

      return new FragmentSideBinding((LinearLayout) rootView, settingsHost, settingsHostFragment,
          toolbar, toolbarImage1, toolbarImage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
