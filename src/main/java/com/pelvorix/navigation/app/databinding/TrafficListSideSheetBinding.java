/*
 * Binds the views of the traffic_list_side_sheet layout to typed fields so callers do not repeat
 * id lookups. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each required child by id and stops at the first one that is absent, throwing with that view's
 * name. When every lookup succeeds it builds one holder whose fields never change. The root must
 * be a ConstraintLayout, and it is exposed both through getRoot and as sideSheetTrafficLayout.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelvorix.navigation.app.R;

/**
 * Holds one reference per required view; every field is final and set once by the private
 * constructor, so instances come only from bind.
 */
public final class TrafficListSideSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout infoTrafficTabLayout;

  @NonNull
  public final LinearLayout routeInfoLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout sideSheetTrafficLayout;

  @NonNull
  public final ConstraintLayout trafficListNoIncidents;

  @NonNull
  public final ImageView trafficListNoIncidentsIcon;

  @NonNull
  public final TextView trafficListNoIncidentsText;

  @NonNull
  public final NestedScrollView trafficListScrollView;

  @NonNull
  public final Toolbar trafficListToolbar;

  @NonNull
  public final ImageView trafficListToolbarClose;

  @NonNull
  public final RecyclerView trafficListView;

  private TrafficListSideSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout infoTrafficTabLayout, @NonNull LinearLayout routeInfoLayout,
      @NonNull ConstraintLayout sideSheetTrafficLayout,
      @NonNull ConstraintLayout trafficListNoIncidents,
      @NonNull ImageView trafficListNoIncidentsIcon,
      @NonNull TextView trafficListNoIncidentsText, @NonNull NestedScrollView trafficListScrollView,
      @NonNull Toolbar trafficListToolbar, @NonNull ImageView trafficListToolbarClose,
      @NonNull RecyclerView trafficListView) {
    this.rootView = rootView;
    this.infoTrafficTabLayout = infoTrafficTabLayout;
    this.routeInfoLayout = routeInfoLayout;
    this.sideSheetTrafficLayout = sideSheetTrafficLayout;
    this.trafficListNoIncidents = trafficListNoIncidents;
    this.trafficListNoIncidentsIcon = trafficListNoIncidentsIcon;
    this.trafficListNoIncidentsText = trafficListNoIncidentsText;
    this.trafficListScrollView = trafficListScrollView;
    this.trafficListToolbar = trafficListToolbar;
    this.trafficListToolbarClose = trafficListToolbarClose;
    this.trafficListView = trafficListView;
  }

  /**
   * Returns the top view of the layout; every other field was found under this view by bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static TrafficListSideSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the new view is added to it
   * directly.
   */
  @NonNull
  public static TrafficListSideSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout parameters are built for
    // it. Inflating with attach set to true would return the parent instead of this layout's root,
    // which bind could not use.
    View root = inflater.inflate(R.layout.traffic_list_side_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first missing one, so a layout that
   * lacks both the toolbar and the list reports only the toolbar.
   */
  @NonNull
  public static TrafficListSideSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the shared failure path after the block can name the
    // view that was absent.
    int id;
    // Any break leaves this block with id still set to the missing view; reaching the return skips
    // the throw below.
    missingId: {
      id = R.id.infoTrafficTabLayout;
      TabLayout infoTrafficTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTrafficTabLayout == null) {
        break missingId;
      }

      id = R.id.routeInfoLayout;
      LinearLayout routeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoLayout == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is this view; the cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      ConstraintLayout sideSheetTrafficLayout = (ConstraintLayout) rootView;

      id = R.id.trafficListNoIncidents;
      ConstraintLayout trafficListNoIncidents = ViewBindings.findChildViewById(rootView, id);
      if (trafficListNoIncidents == null) {
        break missingId;
      }

      id = R.id.trafficListNoIncidentsIcon;
      ImageView trafficListNoIncidentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (trafficListNoIncidentsIcon == null) {
        break missingId;
      }

      id = R.id.trafficListNoIncidentsText;
      TextView trafficListNoIncidentsText = ViewBindings.findChildViewById(rootView, id);
      if (trafficListNoIncidentsText == null) {
        break missingId;
      }

      id = R.id.trafficListScrollView;
      NestedScrollView trafficListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (trafficListScrollView == null) {
        break missingId;
      }

      id = R.id.trafficListToolbar;
      Toolbar trafficListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trafficListToolbar == null) {
        break missingId;
      }

      id = R.id.trafficListToolbarClose;
      ImageView trafficListToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (trafficListToolbarClose == null) {
        break missingId;
      }

      id = R.id.trafficListView;
      RecyclerView trafficListView = ViewBindings.findChildViewById(rootView, id);
      if (trafficListView == null) {
        break missingId;
      }

      // Reached only after all nine child lookups have succeeded.
      return new TrafficListSideSheetBinding((ConstraintLayout) rootView, infoTrafficTabLayout,
          routeInfoLayout, sideSheetTrafficLayout, trafficListNoIncidents, trafficListNoIncidentsIcon,
          trafficListNoIncidentsText, trafficListScrollView, trafficListToolbar,
          trafficListToolbarClose, trafficListView);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // ":id/trafficListToolbar" when the toolbar was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
