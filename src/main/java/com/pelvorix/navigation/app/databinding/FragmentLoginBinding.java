/*
 * Binds the login layout to typed fields: its license key entry, its error and description texts
 * and its two buttons. inflate loads R.layout.fragment_login and calls bind on the inflated root.
 * bind requires eight views and throws NullPointerException naming the first absent one.
 * layout_permissions and scrollview_permissions are looked up without a check and may be null.
 * Every field is final and public, set once through the private constructor.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonStandard dlgLoginButtonOk;

  @NonNull
  public final ButtonStandard dlgLoginButtonQr;

  @NonNull
  public final TextView dlgLoginDescriptionText;

  @NonNull
  public final TextView dlgLoginErrorText;

  @NonNull
  public final TextInputEditText dlgLoginLicenseKey;

  @NonNull
  public final TextInputLayout dlgLoginLicenseKeyLayout;

  @NonNull
  public final TextView dlgLoginText;

  @NonNull
  public final ImageView explainIcon;

  /**
   * Nullable because bind never checks it: when the inflated layout has no layout_permissions view
   * this stays null, so callers must test it before use.
   */
  @Nullable
  public final LinearLayout layoutPermissions;

  @Nullable
  public final ScrollView scrollviewPermissions;

  /**
   * Receives views that bind has already checked; only the last two may be null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonStandard dlgLoginButtonOk, @NonNull ButtonStandard dlgLoginButtonQr,
      @NonNull TextView dlgLoginDescriptionText, @NonNull TextView dlgLoginErrorText,
      @NonNull TextInputEditText dlgLoginLicenseKey,
      @NonNull TextInputLayout dlgLoginLicenseKeyLayout, @NonNull TextView dlgLoginText,
      @NonNull ImageView explainIcon, @Nullable LinearLayout layoutPermissions,
      @Nullable ScrollView scrollviewPermissions) {
    this.rootView = rootView;
    this.dlgLoginButtonOk = dlgLoginButtonOk;
    this.dlgLoginButtonQr = dlgLoginButtonQr;
    this.dlgLoginDescriptionText = dlgLoginDescriptionText;
    this.dlgLoginErrorText = dlgLoginErrorText;
    this.dlgLoginLicenseKey = dlgLoginLicenseKey;
    this.dlgLoginLicenseKeyLayout = dlgLoginLicenseKeyLayout;
    this.dlgLoginText = dlgLoginText;
    this.explainIcon = explainIcon;
    this.layoutPermissions = layoutPermissions;
    this.scrollviewPermissions = scrollviewPermissions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is neither attached nor given
   * layout params built for a parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root rather than the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was missing.
      id = R.id.dlg_login_button_ok;
      ButtonStandard dlgLoginButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginButtonOk == null) {
        break missingId;
      }

      id = R.id.dlg_login_button_qr;
      ButtonStandard dlgLoginButtonQr = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginButtonQr == null) {
        break missingId;
      }

      id = R.id.dlg_login_description_text;
      TextView dlgLoginDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginDescriptionText == null) {
        break missingId;
      }

      id = R.id.dlg_login_error_text;
      TextView dlgLoginErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginErrorText == null) {
        break missingId;
      }

      id = R.id.dlg_login_license_key;
      TextInputEditText dlgLoginLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginLicenseKey == null) {
        break missingId;
      }

      // For example, if only this layout is missing, the five earlier checks pass, id is
      // dlg_login_license_key_layout at the break, and the message names it.
      id = R.id.dlg_login_license_key_layout;
      TextInputLayout dlgLoginLicenseKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginLicenseKeyLayout == null) {
        break missingId;
      }

      id = R.id.dlg_login_text;
      TextView dlgLoginText = ViewBindings.findChildViewById(rootView, id);
      if (dlgLoginText == null) {
        break missingId;
      }

      id = R.id.explain_icon;
      ImageView explainIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainIcon == null) {
        break missingId;
      }

      // The last two lookups are optional: there is no break, so if these views are absent the
      // fields are null instead of an exception being thrown.
      id = R.id.layout_permissions;
      LinearLayout layoutPermissions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scrollview_permissions;
      ScrollView scrollviewPermissions = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all eight required views were found; the cast also requires the root to
      // be a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, dlgLoginButtonOk,
          dlgLoginButtonQr, dlgLoginDescriptionText, dlgLoginErrorText, dlgLoginLicenseKey,
          dlgLoginLicenseKeyLayout, dlgLoginText, explainIcon, layoutPermissions,
          scrollviewPermissions);
    }
    // Built from id as the failing step left it; the message prefix is followed by the resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
