/*
 * Binds the main screen layout to typed fields so callers can place content in its containers. The
 * layout is a ConstraintLayout holding an ImageView, three FrameLayouts, a FragmentContainerView
 * and a Placeholder. inflate loads R.layout.fragment_main and calls bind on its root. bind
 * requires five views and throws NullPointerException naming the first missing one; the
 * Placeholder is optional and may be null.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockView;

  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerNavigation;

  /**
   * May be null: bind looks this up but never checks it, so code using it must handle a layout
   * without this id.
   */
  @Nullable
  public final Placeholder fragmentContainerNavigationPlaceHolder;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final FrameLayout settingsContainer;

  /**
   * Only bind calls this, passing views it has already found.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blockView,
      @NonNull FrameLayout floatContainer,
      @NonNull FragmentContainerView fragmentContainerNavigation,
      @Nullable Placeholder fragmentContainerNavigationPlaceHolder,
      @NonNull FrameLayout mapFragmentContainer, @NonNull FrameLayout settingsContainer) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.floatContainer = floatContainer;
    this.fragmentContainerNavigation = fragmentContainerNavigation;
    this.fragmentContainerNavigationPlaceHolder = fragmentContainerNavigationPlaceHolder;
    this.mapFragmentContainer = mapFragmentContainer;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Passing parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Order matters only for the error. For example, with blockView and settings_container both
      // missing, the break happens here and blockView's id is reported.
      id = R.id.blockView;
      ImageView blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.float_container;
      FrameLayout floatContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerNavigation;
      FragmentContainerView fragmentContainerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerNavigation == null) {
        break missingId;
      }

      // No check here: id moves on to the next lookup even when this Placeholder is missing.
      id = R.id.fragmentContainerNavigationPlaceHolder;
      Placeholder fragmentContainerNavigationPlaceHolder = ViewBindings.findChildViewById(rootView, id);

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, blockView, floatContainer,
          fragmentContainerNavigation, fragmentContainerNavigationPlaceHolder, mapFragmentContainer,
          settingsContainer);
    }
    // id names the lookup that failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
