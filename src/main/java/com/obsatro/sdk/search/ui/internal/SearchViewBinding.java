/*
 * Binds the search view layout, a FrameLayout root with a delete button and an edit field, and
 * exposes the two as final fields. inflate creates the tree, adds it to a parent only on request,
 * and passes it to bind. bind finds the delete button first and the edit field second; if either
 * is missing it throws a NullPointerException naming that id.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsatro.sdk.search.ui.R;

/**
 * Typed access to the edit field and the delete button of R.layout.search_view.
 */
public final class SearchViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView searchBoxDeleteBtn;

  @NonNull
  public final EditText searchBoxEditField;

  public SearchViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView searchBoxDeleteBtn,
      @NonNull EditText searchBoxEditField) {
    this.rootView = rootView;
    this.searchBoxDeleteBtn = searchBoxDeleteBtn;
    this.searchBoxEditField = searchBoxEditField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to build layout parameters
    // from and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root rather than parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failed id available after the break.
      id = R.id.search_box_delete_btn;
      ImageView searchBoxDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxDeleteBtn == null) {
        break missingId;
      }

      id = R.id.search_box_edit_field;
      EditText searchBoxEditField = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxEditField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SearchViewBinding((FrameLayout) rootView, searchBoxDeleteBtn, searchBoxEditField);
    }
    // Turns the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
