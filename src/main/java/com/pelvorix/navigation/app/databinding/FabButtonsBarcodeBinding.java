/*
 * Binds the fab_buttons_barcode layout, a CoordinatorLayout root with two ButtonFab children.
 * Besides the inflate path, FragmentBarcodeBinding calls bind directly on the included copy of
 * this layout, so a failure here surfaces while binding that screen. bind looks up fabCancel, then
 * fabFlashLight, and throws naming the first one missing.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonFab;

public final class FabButtonsBarcodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFab fabCancel;

  @NonNull
  public final ButtonFab fabFlashLight;

  private FabButtonsBarcodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFab fabCancel, @NonNull ButtonFab fabFlashLight) {
    this.rootView = rootView;
    this.fabCancel = fabCancel;
    this.fabFlashLight = fabFlashLight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabButtonsBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabButtonsBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the root take layout parameters from the
    // parent, while the optional addView below decides attachment.
    View root = inflater.inflate(R.layout.fab_buttons_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabButtonsBarcodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.fabCancel;
      ButtonFab fabCancel = ViewBindings.findChildViewById(rootView, id);
      if (fabCancel == null) {
        break missingId;
      }

      id = R.id.fabFlashLight;
      ButtonFab fabFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (fabFlashLight == null) {
        break missingId;
      }

      // When reached through an include, the included view itself is passed as rootView, so the
      // included layout's root must be a CoordinatorLayout for this cast.
      return new FabButtonsBarcodeBinding((CoordinatorLayout) rootView, fabCancel, fabFlashLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
