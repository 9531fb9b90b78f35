/*
 * Binds the switch_item layout, giving typed access to its root ConstraintLayout, an icon, a
 * SwitchCompat and two text views. Both inflate paths end in bind. bind treats the root as
 * settingsItemLayout, then resolves the four children by id in a fixed order, throwing with the
 * name of the first absent one.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns both from the one root cast.
   */
  @NonNull
  public final ConstraintLayout settingsItemLayout;

  @NonNull
  public final TextView switchDescription;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final SwitchCompat switchTemp;

  @NonNull
  public final TextView switchText;

  private SwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsItemLayout, @NonNull TextView switchDescription,
      @NonNull ImageView switchIcon, @NonNull SwitchCompat switchTemp,
      @NonNull TextView switchText) {
    this.rootView = rootView;
    this.settingsItemLayout = settingsItemLayout;
    this.switchDescription = switchDescription;
    this.switchIcon = switchIcon;
    this.switchTemp = switchTemp;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates with no parent and never attaches, so the root keeps no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    // The attach happens before bind, so if bind then throws, the view stays added to parent even
    // though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      ConstraintLayout settingsItemLayout = (ConstraintLayout) rootView;

      id = R.id.switch_description;
      TextView switchDescription = ViewBindings.findChildViewById(rootView, id);
      if (switchDescription == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      // switch_temp must resolve to a SwitchCompat. The assignment relies on a generic return, so
      // a view of another type surfaces as ClassCastException here rather than as the missing-view
      // error.
      id = R.id.switch_temp;
      SwitchCompat switchTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchTemp == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      return new SwitchItemBinding((ConstraintLayout) rootView, settingsItemLayout,
          switchDescription, switchIcon, switchTemp, switchText);
    }
    // id names whichever lookup broke out; for example, a layout without switch_icon yields a
    // message ending in id/switch_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
