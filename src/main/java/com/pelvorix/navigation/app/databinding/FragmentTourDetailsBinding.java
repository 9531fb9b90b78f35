/*
 * Binds the tour details layout: a ConstraintLayout root that contains a ButtonBar, a LinearLayout
 * and a RecyclerView. bind resolves the three children by ID in order, stops at the first absent
 * one and throws with its resource name. constraintLayout is not looked up but is the root itself.
 * The inflate overloads load the layout and delegate to bind.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonBar;

public final class FragmentTourDetailsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBar buttonbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout notAllowedText;

  @NonNull
  public final RecyclerView tourDetailsListView;

  private FragmentTourDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBar buttonbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout notAllowedText, @NonNull RecyclerView tourDetailsListView) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.constraintLayout = constraintLayout;
    this.notAllowedText = notAllowedText;
    this.tourDetailsListView = tourDetailsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, which bind needs. An
    // attach that is requested is done by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tour_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourDetailsBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // The lookup's generic result is typed to ButtonBar, so a view with this ID of another class
      // fails with ClassCastException at this assignment.
      ButtonBar buttonbar = ViewBindings.findChildViewById(rootView, R.id.buttonbar);
      if (buttonbar == null) {
        id = R.id.buttonbar;
        break missingId;
      }

      // This value is taken from the root without a lookup, so constraintLayout and getRoot()
      // refer to the same view. A root that is not a ConstraintLayout fails on this cast before
      // the later checks run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      LinearLayout notAllowedText = ViewBindings.findChildViewById(rootView, R.id.not_allowed_text);
      if (notAllowedText == null) {
        id = R.id.not_allowed_text;
        break missingId;
      }

      RecyclerView tourDetailsListView = ViewBindings.findChildViewById(rootView, R.id.tour_details_listView);
      if (tourDetailsListView == null) {
        id = R.id.tour_details_listView;
        break missingId;
      }

      return new FragmentTourDetailsBinding((ConstraintLayout) rootView, buttonbar, constraintLayout,
          notAllowedText, tourDetailsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
