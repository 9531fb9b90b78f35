/*
 * Binds the fragment_download_sub_country layout under a ConstraintLayout root. Its children are a
 * divider view, a Guideline, a ListView, and an included layout wrapped as a
 * FragmentDownloadCountryItemBinding. The inflate methods create the view tree and hand it to
 * bind. bind finds each child by ID in order and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentDownloadSubCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guideline4;

  /**
   * Binding of the included layout, built from the child with ID included.
   */
  @NonNull
  public final FragmentDownloadCountryItemBinding included;

  @NonNull
  public final ListView listview;

  private FragmentDownloadSubCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull Guideline guideline4,
      @NonNull FragmentDownloadCountryItemBinding included, @NonNull ListView listview) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.guideline4 = guideline4;
    this.included = included;
    this.listview = listview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSubCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSubCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the new root. parent is only a source of LayoutParams,
    // and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_download_sub_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSubCountryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // The included child is checked for presence here like the other views; only then is it
      // passed to its own binding's bind.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      FragmentDownloadCountryItemBinding binding_included = FragmentDownloadCountryItemBinding.bind(included);

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new FragmentDownloadSubCountryBinding((ConstraintLayout) rootView, divider1,
          guideline4, binding_included, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
