/*
 * Binds one row of the third-party list layout, exposing its ConstraintLayout root, an arrow
 * ImageView and two TextViews for a license name and details. inflate loads the row and forwards
 * the root to bind. bind resolves the three children by ID and either builds the holder or throws,
 * naming the first absent one.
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

public final class FragmentThirdPartyItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView licenseDetails;

  @NonNull
  public final TextView licenseName;

  private FragmentThirdPartyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView licenseDetails,
      @NonNull TextView licenseName) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.licenseDetails = licenseDetails;
    this.licenseName = licenseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself. Attaching to parent, if
    // requested, is done with addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartyItemBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // Checks run in the order arrow, details, name, so a row missing both the arrow and the name
      // reports only arrow_right.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, R.id.arrow_right);
      if (arrowRight == null) {
        id = R.id.arrow_right;
        break missingId;
      }

      TextView licenseDetails = ViewBindings.findChildViewById(rootView, R.id.license_details);
      if (licenseDetails == null) {
        id = R.id.license_details;
        break missingId;
      }

      TextView licenseName = ViewBindings.findChildViewById(rootView, R.id.license_name);
      if (licenseName == null) {
        id = R.id.license_name;
        break missingId;
      }

      return new FragmentThirdPartyItemBinding((ConstraintLayout) rootView, arrowRight,
          licenseDetails, licenseName);
    }
    // getResourceName yields the full resource name of the ID, which the message appends, so the
    // failure names the view rather than giving its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
