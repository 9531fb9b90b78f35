/*
 * Binds the version history layout, giving typed access to its ConstraintLayout root, an error
 * TextView, a TextView with ID jsonView, and a ProgressBar. inflate loads the layout and passes
 * its root to bind. bind looks up the three children by ID in order and builds the holder only
 * when every one is found; otherwise it throws with the first missing view's resource name.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentVersionHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView jsonView;

  @NonNull
  public final ProgressBar progress;

  private FragmentVersionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorView, @NonNull TextView jsonView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.jsonView = jsonView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; attachToParent adds it to parent
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_version_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionHistoryBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // The errorView ID is also used by the quick-start guide binding, but this lookup searches
      // only beneath this rootView, so each layout resolves its own view.
      TextView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        id = R.id.errorView;
        break missingId;
      }

      TextView jsonView = ViewBindings.findChildViewById(rootView, R.id.jsonView);
      if (jsonView == null) {
        id = R.id.jsonView;
        break missingId;
      }

      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new FragmentVersionHistoryBinding((ConstraintLayout) rootView, errorView, jsonView,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
