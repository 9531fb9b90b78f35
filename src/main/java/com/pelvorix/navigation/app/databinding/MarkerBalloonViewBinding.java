/*
 * Binds the two text views of a marker balloon layout, which sits in a LinearLayout root. Both
 * inflate paths end in bind. bind resolves the text view and then the title by id, and it fails
 * with the missing resource's name if either one is absent.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.AccurateWidthTextView;

public final class MarkerBalloonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccurateWidthTextView markerBalloonText;

  @NonNull
  public final AccurateWidthTextView markerBalloonTitle;

  private MarkerBalloonViewBinding(@NonNull LinearLayout rootView,
      @NonNull AccurateWidthTextView markerBalloonText,
      @NonNull AccurateWidthTextView markerBalloonTitle) {
    this.rootView = rootView;
    this.markerBalloonText = markerBalloonText;
    this.markerBalloonTitle = markerBalloonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBalloonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBalloonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false stops the inflater from attaching, and
    // attaching follows when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.marker_balloon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBalloonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The text is checked before the title, so a layout missing both reports
    // R.id.marker_balloon_text.
    missingId: {
      id = R.id.marker_balloon_text;
      // The generic lookup casts its result at this assignment, so a plain TextView carrying this
      // id would throw a ClassCastException rather than being treated as missing.
      AccurateWidthTextView markerBalloonText = ViewBindings.findChildViewById(rootView, id);
      if (markerBalloonText == null) {
        break missingId;
      }

      id = R.id.marker_balloon_title;
      AccurateWidthTextView markerBalloonTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerBalloonTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new MarkerBalloonViewBinding((LinearLayout) rootView, markerBalloonText,
          markerBalloonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
