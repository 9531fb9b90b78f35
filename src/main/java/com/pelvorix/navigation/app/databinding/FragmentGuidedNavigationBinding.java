/*
 * Binds the fragment_guided_navigation layout, whose root is a ScrollView, to six typed children:
 * two Switch views, three PTVRadioButton views and one PTVRadioGroup. inflate builds the layout
 * and passes its root to bind, or bind can be called on a view that already exists. bind looks the
 * children up in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws, naming the first missing ID.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.PTVRadioButton;
import com.pelvorix.navigation.app.ui.PTVRadioGroup;
import com.pelvorix.navigation.app.ui.Switch;

public final class FragmentGuidedNavigationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch guidedWarning;

  @NonNull
  public final PTVRadioButton radioCar;

  /**
   * The group and the buttons are found separately by ID; nothing here checks that the three radio
   * buttons sit inside this group.
   */
  @NonNull
  public final PTVRadioGroup radioGroupStatus;

  @NonNull
  public final PTVRadioButton radioIgnoreWeight;

  @NonNull
  public final PTVRadioButton radioOriginal;

  @NonNull
  public final Switch showTrace;

  /**
   * radioCar, radioIgnoreWeight and radioOriginal share a type, and so do the two Switch views, so
   * the argument order in bind must match this list or views would be bound to the wrong fields.
   */
  private FragmentGuidedNavigationBinding(@NonNull ScrollView rootView,
      @NonNull Switch guidedWarning, @NonNull PTVRadioButton radioCar,
      @NonNull PTVRadioGroup radioGroupStatus, @NonNull PTVRadioButton radioIgnoreWeight,
      @NonNull PTVRadioButton radioOriginal, @NonNull Switch showTrace) {
    this.rootView = rootView;
    this.guidedWarning = guidedWarning;
    this.radioCar = radioCar;
    this.radioGroupStatus = radioGroupStatus;
    this.radioIgnoreWeight = radioIgnoreWeight;
    this.radioOriginal = radioOriginal;
    this.showTrace = showTrace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView itself; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_guided_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedNavigationBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup, id still holds that lookup's ID; for example, a layout lacking
    // show_trace passes the first five lookups and the message names show_trace.
    missingId: {
      id = R.id.guided_warning;
      Switch guidedWarning = ViewBindings.findChildViewById(rootView, id);
      if (guidedWarning == null) {
        break missingId;
      }

      id = R.id.radioCar;
      PTVRadioButton radioCar = ViewBindings.findChildViewById(rootView, id);
      if (radioCar == null) {
        break missingId;
      }

      id = R.id.radio_group_status;
      PTVRadioGroup radioGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupStatus == null) {
        break missingId;
      }

      id = R.id.radioIgnoreWeight;
      PTVRadioButton radioIgnoreWeight = ViewBindings.findChildViewById(rootView, id);
      if (radioIgnoreWeight == null) {
        break missingId;
      }

      id = R.id.radioOriginal;
      PTVRadioButton radioOriginal = ViewBindings.findChildViewById(rootView, id);
      if (radioOriginal == null) {
        break missingId;
      }

      id = R.id.show_trace;
      Switch showTrace = ViewBindings.findChildViewById(rootView, id);
      if (showTrace == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child has been found, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentGuidedNavigationBinding((ScrollView) rootView, guidedWarning, radioCar,
          radioGroupStatus, radioIgnoreWeight, radioOriginal, showTrace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
