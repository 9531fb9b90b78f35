/*
 * Binds the profile settings layout: a LinearLayout root with a list and a toll switch. inflate
 * passes the new root to bind. bind finds listview and then switchToll by ID, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.Switch;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * listview is also an ID in FragmentMenuBinding's layout. Lookups stay under each binding's own
   * root, so each binding gets the list from its own layout.
   */
  @NonNull
  public final ListView listview;

  /**
   * This is the app's own Switch from com.pelvorix.navigation.app.ui, not android.widget.Switch.
   */
  @NonNull
  public final Switch switchToll;

  private FragmentProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview, @NonNull Switch switchToll) {
    this.rootView = rootView;
    this.listview = listview;
    this.switchToll = switchToll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only informs the layout parameters during inflation. The view is
    // added to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.switchToll;
      // The result is cast to the app's Switch class. If the layout uses another switch type under
      // this ID, this line throws ClassCastException rather than NullPointerException.
      Switch switchToll = ViewBindings.findChildViewById(rootView, id);
      if (switchToll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, not the ConstraintLayout that the menu layouts use.
      return new FragmentProfileSettingsBinding((LinearLayout) rootView, listview, switchToll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
