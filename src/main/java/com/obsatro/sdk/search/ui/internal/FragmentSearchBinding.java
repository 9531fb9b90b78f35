/*
 * Binds the search fragment layout, a LinearLayout root with seven required child views, and
 * exposes them as typed final fields. inflate builds the view tree, attaches it to the parent only
 * on request, and passes it to bind. bind resolves the children by id in declaration order and
 * either returns a binding with all seven set or throws a NullPointerException naming the first id
 * it could not find. Callers then reach the child views through the fields and the whole tree
 * through getRoot.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.search.ui.R;
import com.obsatro.sdk.search.ui.SearchResultsView;
import com.obsatro.sdk.search.ui.SearchSuggestionView;
import com.obsatro.sdk.search.ui.SearchView;

/**
 * Typed access to the views of R.layout.search_fragment under a LinearLayout root.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton activateEvSearchButton;

  @NonNull
  public final LinearLayout customViewContainer;

  @NonNull
  public final EvSearchResultsView evSearchResultsView;

  @NonNull
  public final ImageView searchPreviousButton;

  @NonNull
  public final SearchResultsView searchResultsView;

  @NonNull
  public final SearchSuggestionView searchSuggestionView;

  @NonNull
  public final SearchView searchView;

  /**
   * Takes the views without checking them; only bind guarantees they come from one layout and are
   * all present.
   */
  public FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton activateEvSearchButton, @NonNull LinearLayout customViewContainer,
      @NonNull EvSearchResultsView evSearchResultsView, @NonNull ImageView searchPreviousButton,
      @NonNull SearchResultsView searchResultsView,
      @NonNull SearchSuggestionView searchSuggestionView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.activateEvSearchButton = activateEvSearchButton;
    this.customViewContainer = customViewContainer;
    this.evSearchResultsView = evSearchResultsView;
    this.searchPreviousButton = searchPreviousButton;
    this.searchResultsView = searchResultsView;
    this.searchSuggestionView = searchSuggestionView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // parameters and the view is in no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given, so the inflater returns the layout's
    // root view rather than parent and bind can cast it.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // was not found.
      id = R.id.activate_ev_search_button;
      ImageButton activateEvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (activateEvSearchButton == null) {
        break missingId;
      }

      id = R.id.custom_view_container;
      LinearLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.ev_search_results_view;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException here instead of producing null.
      EvSearchResultsView evSearchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (evSearchResultsView == null) {
        break missingId;
      }

      id = R.id.search_previous_button;
      ImageView searchPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (searchPreviousButton == null) {
        break missingId;
      }

      id = R.id.search_results_view;
      SearchResultsView searchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsView == null) {
        break missingId;
      }

      id = R.id.search_suggestion_view;
      SearchSuggestionView searchSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, activateEvSearchButton,
          customViewContainer, evSearchResultsView, searchPreviousButton, searchResultsView,
          searchSuggestionView, searchView);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
