/*
 * Holds typed references to the views of the fragment_choose_edit_profile layout: a FrameLayout
 * root, an extended floating action button, a ListView and a TabLayout. Both inflate methods end
 * in bind, and callers with a root view they already have can call bind directly. bind finds every
 * child by id and builds the holder only when all three are present. If one is missing it throws,
 * so no instance ever has null view fields.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelvorix.navigation.app.R;

public final class FragmentChooseEditProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabNewProfile;

  @NonNull
  public final ListView profileEditListView;

  @NonNull
  public final TabLayout regionTabLayout;

  private FragmentChooseEditProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton fabNewProfile,
      @NonNull ListView profileEditListView, @NonNull TabLayout regionTabLayout) {
    this.rootView = rootView;
    this.fabNewProfile = fabNewProfile;
    this.profileEditListView = profileEditListView;
    this.regionTabLayout = regionTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from parent and
    // still return the layout's own root, which bind needs. With attach set to true it would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_choose_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fabNewProfile;
      ExtendedFloatingActionButton fabNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabNewProfile == null) {
        break missingId;
      }

      id = R.id.profile_edit_listView;
      ListView profileEditListView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditListView == null) {
        break missingId;
      }

      id = R.id.regionTabLayout;
      TabLayout regionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentChooseEditProfileBinding((FrameLayout) rootView, fabNewProfile,
          profileEditListView, regionTabLayout);
    }
    // id still holds the id of the lookup that failed. For example, if the tab layout is absent,
    // id is R.id.regionTabLayout and the message ends in its package:id/regionTabLayout resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
