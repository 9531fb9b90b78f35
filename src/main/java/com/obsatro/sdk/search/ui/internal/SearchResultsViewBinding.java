/*
 * Binds the search results layout, a FrameLayout root holding a message text and a RecyclerView.
 * inflate creates the tree, attaches it to a parent only on request, and passes it to bind. bind
 * looks up the message first and the list second, then returns a binding with both set; if either
 * is missing it throws a NullPointerException naming that id.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.search.ui.R;

/**
 * Typed access to the message and the result list of R.layout.search_results_view.
 */
public final class SearchResultsViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchResultMessage;

  @NonNull
  public final RecyclerView searchResultRv;

  public SearchResultsViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView searchResultMessage, @NonNull RecyclerView searchResultRv) {
    this.rootView = rootView;
    this.searchResultMessage = searchResultMessage;
    this.searchResultRv = searchResultRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind casts; parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.search_results_view, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.search_result_message;
      TextView searchResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMessage == null) {
        break missingId;
      }

      id = R.id.search_result_rv;
      RecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRv == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException when the root is not a
      // FrameLayout.
      return new SearchResultsViewBinding((FrameLayout) rootView, searchResultMessage,
          searchResultRv);
    }
    // Reached only through a break; resolves the id of the missing view into its resource name for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
