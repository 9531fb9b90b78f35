/*
 * Binds the button_fab layout, a ConstraintLayout root with three children, to typed fields. Both
 * inflate overloads create the view tree and pass it to bind, which checks the three children in
 * order and builds the binding only when all of them exist. A missing child ends in a
 * NullPointerException that carries the resource name of that child's id.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class ButtonFabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for it; only its presence is
   * required.
   */
  @NonNull
  public final View buttonFabBackground;

  @NonNull
  public final ImageView buttonFabIcon;

  @NonNull
  public final ImageView updateDot;

  private ButtonFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonFabBackground, @NonNull ImageView buttonFabIcon,
      @NonNull ImageView updateDot) {
    this.rootView = rootView;
    this.buttonFabBackground = buttonFabBackground;
    this.buttonFabIcon = buttonFabIcon;
    this.updateDot = updateDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the new tree is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_fab_background;
      View buttonFabBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonFabBackground == null) {
        break missingId;
      }

      id = R.id.button_fab_icon;
      ImageView buttonFabIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonFabIcon == null) {
        break missingId;
      }

      // updateDot is checked last; if both the icon and the dot are missing, the error names
      // button_fab_icon.
      id = R.id.updateDot;
      ImageView updateDot = ViewBindings.findChildViewById(rootView, id);
      if (updateDot == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ButtonFabBinding((ConstraintLayout) rootView, buttonFabBackground, buttonFabIcon,
          updateDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
