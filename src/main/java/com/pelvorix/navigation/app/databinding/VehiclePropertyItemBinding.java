/*
 * Binds the vehicle_property_item layout. Its root ConstraintLayout also serves as
 * editProfileItem, and it holds a linear text container plus description, limit and value labels.
 * The inflate overloads create the layout and hand the root to bind. bind looks up the four
 * children in order and throws with the name of the first one absent.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;

/**
 * Every field is final and non-null, set once by bind through the private constructor.
 */
public final class VehiclePropertyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editProfileItem;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvValue;

  private VehiclePropertyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editProfileItem, @NonNull LinearLayout layoutText,
      @NonNull TextView tvDescription, @NonNull TextView tvLimit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.editProfileItem = editProfileItem;
    this.layoutText = layoutText;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclePropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclePropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching would make inflate return parent instead of
    // this item's root; the addView below performs the attach instead.
    View root = inflater.inflate(R.layout.vehicle_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclePropertyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so this field and rootView are the same object;
      // the cast fails if the top element is not a ConstraintLayout.
      ConstraintLayout editProfileItem = (ConstraintLayout) rootView;

      // The lookup uses the resource id layout_text, so the field name layoutText has no effect on
      // which view is found.
      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The last of the four lookups, so a missing tvValue is reported only when the three views
      // before it are all present.
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new VehiclePropertyItemBinding((ConstraintLayout) rootView, editProfileItem, layoutText,
          tvDescription, tvLimit, tvValue);
    }
    // getResourceName turns the failed id into its full package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
