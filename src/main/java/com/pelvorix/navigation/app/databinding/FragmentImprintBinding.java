/*
 * Binds the fragment_imprint layout, a ScrollView root holding a single TextView, tvImprint.
 * inflate builds the layout and hands it to bind, which throws, naming tvImprint, if that view is
 * not found below the root.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class FragmentImprintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvImprint;

  private FragmentImprintBinding(@NonNull ScrollView rootView, @NonNull TextView tvImprint) {
    this.rootView = rootView;
    this.tvImprint = tvImprint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imprint, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvImprint;
      // Searches only beneath rootView, not rootView itself; if rootView is not a ViewGroup the
      // result is null and the exception below names tvImprint.
      TextView tvImprint = ViewBindings.findChildViewById(rootView, id);
      if (tvImprint == null) {
        break missingId;
      }

      // The ScrollView cast comes after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new FragmentImprintBinding((ScrollView) rootView, tvImprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
