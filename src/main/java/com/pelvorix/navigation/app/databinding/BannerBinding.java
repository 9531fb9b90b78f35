/*
 * Gives typed access to the four child views of the banner layout, which is rooted at a
 * ConstraintLayout. inflate creates the view tree and hands it to bind, and bind can also be
 * called directly on a tree created some other way. Each lookup must succeed before the next one
 * runs, and a binding exists only when all four children are present.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressBar progressView;

  private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonText,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner, parent, false);
    // Adding the view here instead of through the inflater keeps root as the inflated layout root,
    // so bind searches the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new BannerBinding((ConstraintLayout) rootView, buttonClose, buttonIcon, buttonText,
          progressView);
    }
    // getResourceName gives the full package:type/entry name. For example, when only the progress
    // view is missing, the message is "Missing required view with ID: " followed by a name ending
    // in id/progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
