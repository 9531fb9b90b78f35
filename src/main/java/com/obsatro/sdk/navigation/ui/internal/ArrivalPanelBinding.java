/*
 * Binds the arrival panel's views into typed fields. inflate adds the layout's views to a
 * LinearLayout parent that the caller supplies and then hands that parent to bind. bind looks up
 * the button, the two titles and the inner layout by id and stops at the first one that is
 * missing. The binding only holds references to views that already exist and creates none itself.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the views of R.layout.tomtom_navigation_arrival_panel_layout inflated into the
 * arrival panel view, which is the root.
 */
public final class ArrivalPanelBinding implements ViewBinding {
  /**
   * Set to the view that bind received, so after inflate it is the caller's parent and not a view
   * inflated from the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  public ArrivalPanelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView headTitle, @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.headTitle = headTitle;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_arrival_panel_layout into parent, which becomes the binding root.
   */
  @NonNull
  public static ArrivalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check throws a
    // NullPointerException naming the parameter before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this overload attaches the layout's views to parent. That is why
    // parent and not the return value goes to bind, and why parent must be a LinearLayout for the
    // cast in bind to succeed.
    inflater.inflate(R.layout.tomtom_navigation_arrival_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ArrivalPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in the order shown, so a layout missing both the button and the title
      // reports only the button's id.
      id = R.id.navui_arrival_panel_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.navui_arrival_panel_head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.navui_arrival_panel_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.navui_arrival_panel_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root that is not a LinearLayout
      // fails with a ClassCastException instead of the missing-view message.
      return new ArrivalPanelBinding((LinearLayout) rootView, button, headTitle, layout, title);
    }
    // getResourceName returns the qualified name, so a missing title produces "Missing required
    // view with ID: <package>:id/navui_arrival_panel_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
