/*
 * Binds the simple_spinner_item layout, a ConstraintLayout root with an image and a text view.
 * inflate creates the views and calls bind, which finds ivSpinner and then tvSpinnerText by id. It
 * throws a NullPointerException naming the first one missing.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final TextView tvSpinnerText;

  private SimpleSpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSpinner,
      @NonNull TextView tvSpinnerText) {
    this.rootView = rootView;
    this.ivSpinner = ivSpinner;
    this.tvSpinnerText = tvSpinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached, and its root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivSpinner;
      // findChildViewById searches the views below rootView, so the root cannot stand in for
      // either child.
      ImageView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.tvSpinnerText;
      TextView tvSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerText == null) {
        break missingId;
      }

      // Both children are non-null at this point, which is what lets the fields be marked NonNull.
      return new SimpleSpinnerItemBinding((ConstraintLayout) rootView, ivSpinner, tvSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id naming ivSpinner or tvSpinnerText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
