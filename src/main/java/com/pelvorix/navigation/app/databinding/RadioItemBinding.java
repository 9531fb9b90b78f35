/*
 * Binds one radio-item row layout to typed references for its radio button, icon, summary and
 * text, and exposes the root ConstraintLayout both through getRoot and as settingsItemLayout.
 * inflate creates the row and passes it to bind. bind resolves the four children in order and
 * throws naming the first one absent.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final TextView radioSummary;

  @NonNull
  public final TextView radioText;

  /**
   * Holds the root view itself, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settingsItemLayout;

  private RadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull ImageView radioIcon,
      @NonNull TextView radioSummary, @NonNull TextView radioText,
      @NonNull ConstraintLayout settingsItemLayout) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioIcon = radioIcon;
    this.radioSummary = radioSummary;
    this.radioText = radioText;
    this.settingsItemLayout = settingsItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the row is added
    // below, and a null parent would fail there.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the missing child for the
    // error below.
    missingId: {
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_icon;
      ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.radio_summary;
      TextView radioSummary = ViewBindings.findChildViewById(rootView, id);
      if (radioSummary == null) {
        break missingId;
      }

      id = R.id.radio_text;
      TextView radioText = ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // is detected; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      return new RadioItemBinding((ConstraintLayout) rootView, radioButton, radioIcon, radioSummary,
          radioText, settingsItemLayout);
    }
    // Only a break reaches this line, and the resource name of the stored id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
