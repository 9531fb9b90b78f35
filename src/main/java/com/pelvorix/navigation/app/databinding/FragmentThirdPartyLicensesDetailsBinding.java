/*
 * Binds the license detail layout, giving callers typed access to its ConstraintLayout root, a
 * TextView for the license name, one for its URL, and a WebView. Both inflate overloads end in
 * bind, which finds the three children by ID in order. It builds the holder only when all are
 * present; otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentThirdPartyLicensesDetailsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView licenseName;

  @NonNull
  public final TextView licenseUrlTextView;

  @NonNull
  public final WebView licenseWebView;

  private FragmentThirdPartyLicensesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView licenseName, @NonNull TextView licenseUrlTextView,
      @NonNull WebView licenseWebView) {
    this.rootView = rootView;
    this.licenseName = licenseName;
    this.licenseUrlTextView = licenseUrlTextView;
    this.licenseWebView = licenseWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyLicensesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyLicensesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects. The
    // attachToParent path adds the root itself and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_party_licenses_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartyLicensesDetailsBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // The same license_name ID is also used by the row binding, but findChildViewById searches
      // only beneath the given rootView, so this lookup stays scoped to this layout.
      TextView licenseName = ViewBindings.findChildViewById(rootView, R.id.license_name);
      if (licenseName == null) {
        id = R.id.license_name;
        break missingId;
      }

      TextView licenseUrlTextView = ViewBindings.findChildViewById(rootView, R.id.license_url_text_view);
      if (licenseUrlTextView == null) {
        id = R.id.license_url_text_view;
        break missingId;
      }

      WebView licenseWebView = ViewBindings.findChildViewById(rootView, R.id.license_web_view);
      if (licenseWebView == null) {
        id = R.id.license_web_view;
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type makes this cast throw
      // ClassCastException after all lookups have succeeded.
      return new FragmentThirdPartyLicensesDetailsBinding((ConstraintLayout) rootView, licenseName,
          licenseUrlTextView, licenseWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
