/*
 * Gives typed access to the three views of the center_map layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each child id in a fixed order and stores the results in final fields through the private
 * constructor, so an instance exists only when every view was found. Callers reach the tree
 * through getRoot and the public fields.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class CenterMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerMapIcon;

  @NonNull
  public final ProgressBar centerMapProgress;

  @NonNull
  public final TextView centerMapText;

  private CenterMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView centerMapIcon,
      @NonNull ProgressBar centerMapProgress, @NonNull TextView centerMapText) {
    this.rootView = rootView;
    this.centerMapIcon = centerMapIcon;
    this.centerMapProgress = centerMapProgress;
    this.centerMapText = centerMapText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it; attaching is left
    // to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.center_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMapBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // id always holds the last id tried. If the icon is found but the progress bar is not, the
    // exception names center_map_progress, in the form package:id/center_map_progress.
    missingId: {
      id = R.id.center_map_icon;
      ImageView centerMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerMapIcon == null) {
        break missingId;
      }

      id = R.id.center_map_progress;
      ProgressBar centerMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (centerMapProgress == null) {
        break missingId;
      }

      id = R.id.center_map_text;
      TextView centerMapText = ViewBindings.findChildViewById(rootView, id);
      if (centerMapText == null) {
        break missingId;
      }

      return new CenterMapBinding((ConstraintLayout) rootView, centerMapIcon, centerMapProgress,
          centerMapText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
