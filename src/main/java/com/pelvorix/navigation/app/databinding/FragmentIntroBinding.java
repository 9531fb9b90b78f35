/*
 * Binds the fragment_intro layout, a ConstraintLayout root with a ButtonStandard, a TextView and
 * an ImageView, to typed fields. Instances come from inflate, which builds the layout and calls
 * bind, or from calling bind on an existing view. bind finds the three children in order and
 * throws, naming the first one not found.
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
import com.pelvorix.navigation.app.ui.ButtonStandard;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonStandard buttonCopyrightClose;

  @NonNull
  public final TextView dlgIntroDriverWarning;

  @NonNull
  public final ImageView imageLogo;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonStandard buttonCopyrightClose, @NonNull TextView dlgIntroDriverWarning,
      @NonNull ImageView imageLogo) {
    this.rootView = rootView;
    this.buttonCopyrightClose = buttonCopyrightClose;
    this.dlgIntroDriverWarning = dlgIntroDriverWarning;
    this.imageLogo = imageLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both image_logo and buttonCopyrightClose are
      // missing, buttonCopyrightClose is named because it is checked first.
      id = R.id.buttonCopyrightClose;
      ButtonStandard buttonCopyrightClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyrightClose == null) {
        break missingId;
      }

      id = R.id.dlg_intro_driverWarning;
      TextView dlgIntroDriverWarning = ViewBindings.findChildViewById(rootView, id);
      if (dlgIntroDriverWarning == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the ConstraintLayout cast then fails with
      // ClassCastException if the root is of another type.
      return new FragmentIntroBinding((ConstraintLayout) rootView, buttonCopyrightClose,
          dlgIntroDriverWarning, imageLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
