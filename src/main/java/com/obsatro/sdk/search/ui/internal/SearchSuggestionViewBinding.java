/*
 * Binds the suggestion layout after it has been inflated into an existing parent, which then acts
 * as the root. There is no inflate overload without a parent, and bind expects a LinearLayout that
 * already contains the icon, the subtitle and the title. A missing child aborts with a
 * NullPointerException naming its id.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.search.ui.R;

/**
 * Typed access to the views of R.layout.search_suggestion_view inflated into the suggestion view,
 * which is the root.
 */
public final class SearchSuggestionViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; bind casts that view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public SearchSuggestionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.search_suggestion_view into parent, which becomes the binding root.
   */
  @NonNull
  public static SearchSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check makes a null parent fail at once with the
    // message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent.
    inflater.inflate(R.layout.search_suggestion_view, parent);
    // bind receives parent itself, so parent must be a LinearLayout or the cast in bind throws
    // ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static SearchSuggestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order icon, subtitle, title; id keeps the last id tried, which after a
      // break is the one that failed.
      id = R.id.search_suggestion_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.search_suggestion_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.search_suggestion_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchSuggestionViewBinding((LinearLayout) rootView, icon, subtitle, title);
    }
    // Reached only through a break; converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
