/*
 * Binds the fragment_assistants_overview layout, a LinearLayout root around a single ListView. The
 * inflate overloads build the tree and pass it to bind. bind looks up the list by id and either
 * returns a binding holding root and list or throws, naming the missing id.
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

public final class FragmentAssistantsOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind; getRoot returns the LinearLayout around it, not the list.
   */
  @NonNull
  public final ListView assistantsOverviewListview;

  private FragmentAssistantsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView assistantsOverviewListview) {
    this.rootView = rootView;
    this.assistantsOverviewListview = assistantsOverviewListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assistants_overview, parent, false);
    // Adding here, after inflating with attach false, means attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantsOverviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.assistants_overview_listview;
      ListView assistantsOverviewListview = ViewBindings.findChildViewById(rootView, id);
      if (assistantsOverviewListview == null) {
        break missingId;
      }

      return new FragmentAssistantsOverviewBinding((LinearLayout) rootView,
          assistantsOverviewListview);
    }
    // Only one id is ever tried, so a failure here always names assistants_overview_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
