/*
 * Holds the views of the dialog_better_route layout: a button bar, two text views and their
 * LinearLayout container, a title, and the ConstraintLayout root. bind checks the five child ids
 * in declaration order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent id. The root is stored twice, as rootView and as bottomOkCancel, so both
 * fields refer to one view.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBarWithProgress;

public final class DialogBetterRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here without any id lookup.
   */
  @NonNull
  public final ConstraintLayout bottomOkCancel;

  /**
   * Project-specific button bar; the view found under R.id.buttonbar must be this class, or
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final ButtonBarWithProgress buttonbar;

  @NonNull
  public final TextView textDist;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final LinearLayout timeDistContainer;

  @NonNull
  public final TextView title;

  private DialogBetterRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOkCancel, @NonNull ButtonBarWithProgress buttonbar,
      @NonNull TextView textDist, @NonNull TextView textTime,
      @NonNull LinearLayout timeDistContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomOkCancel = bottomOkCancel;
    this.buttonbar = buttonbar;
    this.textDist = textDist;
    this.textTime = textTime;
    this.timeDistContainer = timeDistContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetterRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetterRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_better_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetterRouteBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // No lookup is done for bottomOkCancel because it is the root itself, so this step cannot
      // fail over a missing view; it only needs the root to be a ConstraintLayout.
      ConstraintLayout bottomOkCancel = (ConstraintLayout) rootView;

      id = R.id.buttonbar;
      ButtonBarWithProgress buttonbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonbar == null) {
        break missingId;
      }

      id = R.id.text_dist;
      TextView textDist = ViewBindings.findChildViewById(rootView, id);
      if (textDist == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.time_dist_container;
      LinearLayout timeDistContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeDistContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBetterRouteBinding((ConstraintLayout) rootView, bottomOkCancel, buttonbar,
          textDist, textTime, timeDistContainer, title);
    }
    // Example: if buttonbar, text_dist and text_time are found but time_dist_container is not, id
    // still holds R.id.time_dist_container and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
