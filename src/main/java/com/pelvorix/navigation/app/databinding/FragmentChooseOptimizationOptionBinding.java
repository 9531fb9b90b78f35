/*
 * Binds the fragment_choose_optimization_option layout, a LinearLayout root holding one
 * PTVRadioGroup and three PTVRadioButtons, to final typed fields. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up the four children by id and returns a
 * holder only when all of them are found; otherwise it throws before any holder exists.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.PTVRadioButton;
import com.pelvorix.navigation.app.ui.PTVRadioGroup;

public final class FragmentChooseOptimizationOptionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PTVRadioButton radioEfficient;

  @NonNull
  public final PTVRadioButton radioFast;

  /**
   * The group is held as its own field beside the three buttons, so callers can reach the group
   * and each button separately.
   */
  @NonNull
  public final PTVRadioGroup radioGroupStatus;

  @NonNull
  public final PTVRadioButton radioShort;

  private FragmentChooseOptimizationOptionBinding(@NonNull LinearLayout rootView,
      @NonNull PTVRadioButton radioEfficient, @NonNull PTVRadioButton radioFast,
      @NonNull PTVRadioGroup radioGroupStatus, @NonNull PTVRadioButton radioShort) {
    this.rootView = rootView;
    this.radioEfficient = radioEfficient;
    this.radioFast = radioFast;
    this.radioGroupStatus = radioGroupStatus;
    this.radioShort = radioShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseOptimizationOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOptimizationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflater returns this layout's root and not parent;
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_choose_optimization_option, parent, false);
    // parent must be non-null when attachToParent is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOptimizationOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.radioEfficient;
      PTVRadioButton radioEfficient = ViewBindings.findChildViewById(rootView, id);
      if (radioEfficient == null) {
        break missingId;
      }

      id = R.id.radioFast;
      PTVRadioButton radioFast = ViewBindings.findChildViewById(rootView, id);
      if (radioFast == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and that order decides which absent view is named when
      // several are missing.
      id = R.id.radio_group_status;
      PTVRadioGroup radioGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupStatus == null) {
        break missingId;
      }

      id = R.id.radioShort;
      PTVRadioButton radioShort = ViewBindings.findChildViewById(rootView, id);
      if (radioShort == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentChooseOptimizationOptionBinding((LinearLayout) rootView, radioEfficient,
          radioFast, radioGroupStatus, radioShort);
    }
    // For example, if radioFast is absent, the break leaves id at R.id.radioFast, and the
    // exception message names that id's package:id/radioFast resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
