/*
 * Binds the third-party list layout, a CoordinatorLayout root holding one ListView. With a single
 * required child, bind needs no labeled block. It looks the view up, throws a NullPointerException
 * naming it if absent, and otherwise builds the holder.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentThirdPartyListBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView recyclerListView;

  private FragmentThirdPartyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView recyclerListView) {
    this.rootView = rootView;
    this.recyclerListView = recyclerListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout itself. A request to attach is
    // honored afterward through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_third_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartyListBinding bind(@NonNull View rootView) {
    ListView recyclerListView = ViewBindings.findChildViewById(rootView, R.id.recyclerListView);
    if (recyclerListView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerListView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to CoordinatorLayout, which throws ClassCastException if the layout's root
    // has another type.
    return new FragmentThirdPartyListBinding((CoordinatorLayout) rootView, recyclerListView);
  }
}
