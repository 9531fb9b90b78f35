/*
 * Binds the fragment_barcode layout: a camera PreviewView, a GraphicOverlay and an included fab
 * button bar, under a ConstraintLayout root. bind finds the include's root view by id and hands it
 * to FabButtonsBarcodeBinding.bind, so the nested binding is built before the overlay and preview
 * are looked up. The result exposes the nested binding as a field instead of the raw include view.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.barcode.GraphicOverlay;

public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; its buttons are reached as fabButtonsBarcode.fabCancel
   * and fabButtonsBarcode.fabFlashLight.
   */
  @NonNull
  public final FabButtonsBarcodeBinding fabButtonsBarcode;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final PreviewView previewView;

  private FragmentBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabButtonsBarcodeBinding fabButtonsBarcode,
      @NonNull GraphicOverlay graphicOverlay, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.fabButtonsBarcode = fabButtonsBarcode;
    this.graphicOverlay = graphicOverlay;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.fabButtonsBarcode;
      // Typed as plain View because only the included layout's root is needed here; the nested
      // bind does the cast.
      View fabButtonsBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fabButtonsBarcode == null) {
        break missingId;
      }
      // This call throws on its own if the include lacks fabCancel or fabFlashLight, naming that
      // id, before graphic_overlay or preview_view are checked.
      FabButtonsBarcodeBinding binding_fabButtonsBarcode = FabButtonsBarcodeBinding.bind(fabButtonsBarcode);

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new FragmentBarcodeBinding((ConstraintLayout) rootView,
          binding_fabButtonsBarcode, graphicOverlay, previewView);
    }
    // Reached only for the ids looked up in this method; misses inside the include are reported by
    // the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
