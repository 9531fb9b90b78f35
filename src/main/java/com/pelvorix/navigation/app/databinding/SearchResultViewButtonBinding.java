/*
 * Binds the search_result_view_button layout, a ConstraintLayout root holding one ButtonStandard
 * under search_results_button_cancel. inflate creates the tree and calls bind, which looks up that
 * button and throws a NullPointerException naming its id when it is absent.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class SearchResultViewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants. It is the only child view this binding exposes.
   */
  @NonNull
  public final ButtonStandard searchResultsButtonCancel;

  private SearchResultViewButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonStandard searchResultsButtonCancel) {
    this.rootView = rootView;
    this.searchResultsButtonCancel = searchResultsButtonCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultViewButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.search_results_button_cancel;
      ButtonStandard searchResultsButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsButtonCancel == null) {
        break missingId;
      }

      // The root is cast only after the button lookup succeeds, so a wrong root type surfaces here
      // as ClassCastException.
      return new SearchResultViewButtonBinding((ConstraintLayout) rootView,
          searchResultsButtonCancel);
    }
    // id is always search_results_button_cancel here, because that is the only lookup that can
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
