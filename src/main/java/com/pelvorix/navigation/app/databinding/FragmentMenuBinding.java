/*
 * Wraps the menu screen's inflated layout, whose root is a ConstraintLayout, and keeps direct
 * references to its list, its linear container and its text links so callers need not repeat
 * lookups. Both inflate overloads end in bind. bind looks up each child by resource ID in field
 * order and then either builds the immutable binding or throws with the name of the first absent
 * required view. tvDivider is the one lookup that bind allows to be missing.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvDataPrivacyStatement;

  /**
   * Can be null, because bind stores whatever the lookup returns without checking it. Unlike the
   * other fields, code that uses it must test for null first.
   */
  @Nullable
  public final TextView tvDivider;

  @NonNull
  public final TextView tvImprint;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull ListView listview,
      @NonNull TextView tvDataPrivacyStatement, @Nullable TextView tvDivider,
      @NonNull TextView tvImprint) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.listview = listview;
    this.tvDataPrivacyStatement = tvDataPrivacyStatement;
    this.tvDivider = tvDivider;
    this.tvImprint = tvImprint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters. The
   * root is then added to parent only when asked. Either way bind runs on the new root, not on
   * parent.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    // Each required lookup breaks out of this block on null, which skips the constructor and falls
    // through to the throw. If both listview and tv_imprint are absent, the first break happens at
    // listview, so only that name appears in the message.
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_data_privacy_statement;
      TextView tvDataPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_imprint;
      TextView tvImprint = ViewBindings.findChildViewById(rootView, id);
      if (tvImprint == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every child was found.
      return new FragmentMenuBinding((ConstraintLayout) rootView, linearLayout2, listview,
          tvDataPrivacyStatement, tvDivider, tvImprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
