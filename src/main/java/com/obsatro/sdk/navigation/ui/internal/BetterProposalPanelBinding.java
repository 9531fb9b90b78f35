/*
 * Binds the better route proposal panel. inflate attaches the layout's views to a ConstraintLayout
 * parent and passes that parent to bind. bind checks six ids under it in a fixed order and gives
 * up at the first absent one, reporting it by its resource name. Only three of the found views,
 * together with the root, end up in fields.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.navigation.ui.R;

/**
 * Typed access to the buttons and the time saving of the better route proposal panel. The
 * container, description and metric views must be present but are not kept.
 */
public final class BetterProposalPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  /**
   * Filled from the view with the ignore id; the field name does not match the id it is looked up
   * by.
   */
  @NonNull
  public final Button rejectButton;

  @NonNull
  public final TextView minutesFaster;

  public BetterProposalPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull Button rejectButton, @NonNull TextView minutesFaster) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.minutesFaster = minutesFaster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.tomtom_navigation_better_route_proposal_panel_layout into parent, which becomes the binding root.
   */
  @NonNull
  public static BetterProposalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this turns a null parent into a
    // NullPointerException named "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the views are attached to it and parent becomes the root. A
    // parent that is not a ConstraintLayout passes every lookup and then fails at the cast in
    // bind.
    inflater.inflate(R.layout.tomtom_navigation_better_route_proposal_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BetterProposalPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The accept button is looked up first, so a layout that has neither button reports the
      // accept id.
      id = R.id.navui_better_route_proposal_panel_button_accept;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.navui_better_route_proposal_panel_button_ignore;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // This check and the description and metric checks find a view only to confirm it exists.
      // The view is then discarded, yet a layout without it still makes bind throw.
      id = R.id.navui_better_route_proposal_panel_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.navui_better_route_proposal_panel_description;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.navui_better_route_proposal_panel_minutes_faster;
      TextView minutesFaster = ViewBindings.findChildViewById(rootView, id);
      if (minutesFaster == null) {
        break missingId;
      }

      id = R.id.navui_better_route_proposal_panel_minutes_faster_metric;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast is reached only after all six ids are found, so a root of the wrong type raises a
      // ClassCastException rather than the missing-view message.
      return new BetterProposalPanelBinding((ConstraintLayout) rootView, acceptButton, rejectButton,
          minutesFaster);
    }
    // Only the first missing id in lookup order is named. For example, a layout lacking both the
    // description and the metric reports only navui_better_route_proposal_panel_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
