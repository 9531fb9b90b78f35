/*
 * Binds the legal screen layout to typed fields, so callers can reach its views without doing
 * their own lookups. Callers either call inflate, which loads R.layout.fragment_legal and then
 * calls bind, or call bind on a root that is already inflated. bind looks up each id beneath that
 * root and stops on the first required view that is absent. It stores the three permission rows as
 * nested LegalPermissionEntryBinding objects. Every field is final and is set once, in the private
 * constructor.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonStandard buttonStart;

  @NonNull
  public final CheckBox checkBoxDlgLegal;

  @NonNull
  public final TextView checkBoxDlgLegalText;

  @NonNull
  public final ConstraintLayout checkboxTextLayout;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layoutPermissions;

  /**
   * Holds a nested binding rather than a raw view, so a row's own child views are reached through
   * it.
   */
  @NonNull
  public final LegalPermissionEntryBinding permissionEntry1;

  @NonNull
  public final LegalPermissionEntryBinding permissionEntry2;

  @NonNull
  public final LegalPermissionEntryBinding permissionEntry4;

  @Nullable
  public final ScrollView scrollviewPermissions;

  @Nullable
  public final ScrollView scrollviewPermissionsLeft;

  @NonNull
  public final TextView textLower1;

  @NonNull
  public final TextView textUpper;

  @NonNull
  public final TextView textWelcome;

  /**
   * Takes views that bind has already found and checked; it does no lookups or checks of its own.
   */
  private FragmentLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonStandard buttonStart, @NonNull CheckBox checkBoxDlgLegal,
      @NonNull TextView checkBoxDlgLegalText, @NonNull ConstraintLayout checkboxTextLayout,
      @Nullable Guideline guideline, @NonNull ImageView imageView1,
      @NonNull LinearLayout layoutPermissions, @NonNull LegalPermissionEntryBinding permissionEntry1,
      @NonNull LegalPermissionEntryBinding permissionEntry2,
      @NonNull LegalPermissionEntryBinding permissionEntry4,
      @Nullable ScrollView scrollviewPermissions, @Nullable ScrollView scrollviewPermissionsLeft,
      @NonNull TextView textLower1, @NonNull TextView textUpper, @NonNull TextView textWelcome) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.checkBoxDlgLegal = checkBoxDlgLegal;
    this.checkBoxDlgLegalText = checkBoxDlgLegalText;
    this.checkboxTextLayout = checkboxTextLayout;
    this.guideline = guideline;
    this.imageView1 = imageView1;
    this.layoutPermissions = layoutPermissions;
    this.permissionEntry1 = permissionEntry1;
    this.permissionEntry2 = permissionEntry2;
    this.permissionEntry4 = permissionEntry4;
    this.scrollviewPermissions = scrollviewPermissions;
    this.scrollviewPermissionsLeft = scrollviewPermissionsLeft;
    this.textLower1 = textLower1;
    this.textUpper = textUpper;
    this.textWelcome = textWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is not attached, and no
   * parent is there to turn its layout attributes into layout params.
   */
  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so parent only supplies layout params.
    // Attaching is done on the next line so that bind receives the inflated root, not the parent
    // that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in this order, so when several required views are absent only the first is
      // reported. For example, if both checkBoxDlgLegal and text_welcome are missing, the message
      // names checkBoxDlgLegal.
      id = R.id.button_start;
      ButtonStandard buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.checkBoxDlgLegal;
      CheckBox checkBoxDlgLegal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDlgLegal == null) {
        break missingId;
      }

      id = R.id.checkBoxDlgLegalText;
      TextView checkBoxDlgLegalText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDlgLegalText == null) {
        break missingId;
      }

      id = R.id.checkbox_text_layout;
      ConstraintLayout checkboxTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Optional view with no null check: id moves on to the next lookup, and a missing guideline
      // leaves the field null instead of failing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.layout_permissions;
      LinearLayout layoutPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissions == null) {
        break missingId;
      }

      id = R.id.permission_entry1;
      View permissionEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntry1 == null) {
        break missingId;
      }
      // The row view is found and checked first, so its absence is reported under this id; only
      // then is it wrapped in its own binding.
      LegalPermissionEntryBinding binding_permissionEntry1 = LegalPermissionEntryBinding.bind(permissionEntry1);

      id = R.id.permission_entry2;
      View permissionEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntry2 == null) {
        break missingId;
      }
      LegalPermissionEntryBinding binding_permissionEntry2 = LegalPermissionEntryBinding.bind(permissionEntry2);

      id = R.id.permission_entry4;
      View permissionEntry4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntry4 == null) {
        break missingId;
      }
      LegalPermissionEntryBinding binding_permissionEntry4 = LegalPermissionEntryBinding.bind(permissionEntry4);

      id = R.id.scrollview_permissions;
      // Both scroll views are optional, like guideline, and may be null.
      ScrollView scrollviewPermissions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scrollview_permissions_left;
      ScrollView scrollviewPermissionsLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.text_lower1;
      TextView textLower1 = ViewBindings.findChildViewById(rootView, id);
      if (textLower1 == null) {
        break missingId;
      }

      id = R.id.text_upper;
      TextView textUpper = ViewBindings.findChildViewById(rootView, id);
      if (textUpper == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast requires the root passed to
      // bind to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentLegalBinding((ConstraintLayout) rootView, buttonStart, checkBoxDlgLegal,
          checkBoxDlgLegalText, checkboxTextLayout, guideline, imageView1, layoutPermissions,
          binding_permissionEntry1, binding_permissionEntry2, binding_permissionEntry4,
          scrollviewPermissions, scrollviewPermissionsLeft, textLower1, textUpper, textWelcome);
    }
    // Here id still holds the id of the lookup that failed. getResourceName turns it into
    // package:type/entry form, so the message reads, for example, Missing required view with ID:
    // <package>:id/button_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
