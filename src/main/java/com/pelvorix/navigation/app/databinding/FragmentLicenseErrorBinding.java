/*
 * Binds the license error layout to typed fields: two TextViews and two ButtonStandard buttons
 * under a ConstraintLayout root. inflate loads R.layout.fragment_license_error and hands the root
 * to bind. bind finds all four views beneath the root and builds the binding only if each one is
 * found, so no field of a built instance is null.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class FragmentLicenseErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dlgLicenseErrorCaptionText;

  @NonNull
  public final ButtonStandard dlgLicenseErrorLogoutButton;

  @NonNull
  public final ButtonStandard dlgLicenseErrorRetryButton;

  @NonNull
  public final TextView dlgLicenseErrorText;

  /**
   * Private, so instances come only from bind, after each argument has been null-checked.
   */
  private FragmentLicenseErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgLicenseErrorCaptionText,
      @NonNull ButtonStandard dlgLicenseErrorLogoutButton,
      @NonNull ButtonStandard dlgLicenseErrorRetryButton, @NonNull TextView dlgLicenseErrorText) {
    this.rootView = rootView;
    this.dlgLicenseErrorCaptionText = dlgLicenseErrorCaptionText;
    this.dlgLicenseErrorLogoutButton = dlgLicenseErrorLogoutButton;
    this.dlgLicenseErrorRetryButton = dlgLicenseErrorRetryButton;
    this.dlgLicenseErrorText = dlgLicenseErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to inflate. This keeps
    // root as the inflated layout even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_license_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Views are checked in this order, and the first one found missing ends the block with its
      // id reported. For example, if the caption text and the retry button are both missing, the
      // caption text's id is the one reported.
      id = R.id.dlg_license_error_caption_text;
      TextView dlgLicenseErrorCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (dlgLicenseErrorCaptionText == null) {
        break missingId;
      }

      id = R.id.dlg_license_error_logout_button;
      ButtonStandard dlgLicenseErrorLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgLicenseErrorLogoutButton == null) {
        break missingId;
      }

      id = R.id.dlg_license_error_retry_button;
      ButtonStandard dlgLicenseErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgLicenseErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.dlg_license_error_text;
      TextView dlgLicenseErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dlgLicenseErrorText == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new FragmentLicenseErrorBinding((ConstraintLayout) rootView,
          dlgLicenseErrorCaptionText, dlgLicenseErrorLogoutButton, dlgLicenseErrorRetryButton,
          dlgLicenseErrorText);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
