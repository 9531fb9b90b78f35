/*
 * Inflates or wraps the EV search results layout and exposes its four child views as typed final
 * fields. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request, then hand it to bind. bind looks the children up by id in a fixed order and throws as
 * soon as one is absent, so a binding it returns never holds a null view.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.search.ui.R;

/**
 * Typed access to the views of R.layout.ev_search_results_view under a RelativeLayout root.
 */
public final class EvSearchResultsViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final TextView resultMessageText;

  @NonNull
  public final RecyclerView resultsRecycler;

  /**
   * Stores the views as given, with no checks; bind is the path that verifies each one exists.
   */
  public EvSearchResultsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noResultIcon, @NonNull LinearLayout noResultsLayout,
      @NonNull TextView resultMessageText, @NonNull RecyclerView resultsRecycler) {
    this.rootView = rootView;
    this.noResultIcon = noResultIcon;
    this.noResultsLayout = noResultsLayout;
    this.resultMessageText = resultMessageText;
    this.resultsRecycler = resultsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout_ attributes get no
    // parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while returning the layout's own root view, which bind needs; the attach step is left to the
    // lines below.
    View root = inflater.inflate(R.layout.ev_search_results_view, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvSearchResultsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id names the view that
      // failed; for example, if the icon is found but ev_search_no_results_view is not, the error
      // names ev_search_no_results_view.
      id = R.id.ev_search_no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.ev_search_no_results_view;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.ev_search_result_message;
      TextView resultMessageText = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageText == null) {
        break missingId;
      }

      id = R.id.ev_search_result_rv;
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example when bind is
      // given some other view.
      return new EvSearchResultsViewBinding((RelativeLayout) rootView, noResultIcon,
          noResultsLayout, resultMessageText, resultsRecycler);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
