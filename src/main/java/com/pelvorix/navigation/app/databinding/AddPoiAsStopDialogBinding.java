/*
 * Maps the add_poi_as_stop_dialog layout onto typed, non-null fields for its five child views.
 * Both inflate overloads route into bind, which also accepts a view tree inflated elsewhere. bind
 * resolves the children in a fixed order and builds the binding only when all are found. Otherwise
 * it throws, naming the first absent id. getRoot returns the root as the ConstraintLayout it was
 * cast to in bind.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.AccurateWidthTextView;
import com.pelvorix.navigation.app.ui.ButtonBarWithProgress;

public final class AddPoiAsStopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBarWithProgress buttonbarAddPoiAsStop;

  @NonNull
  public final ConstraintLayout constraintLayoutAddPoiAsStop;

  @NonNull
  public final ImageView iconAddPoiAsStop;

  @NonNull
  public final AccurateWidthTextView msgAddPoiAsStop;

  @NonNull
  public final AccurateWidthTextView titleAddPoiAsStop;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private AddPoiAsStopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBarWithProgress buttonbarAddPoiAsStop,
      @NonNull ConstraintLayout constraintLayoutAddPoiAsStop,
      @NonNull ImageView iconAddPoiAsStop, @NonNull AccurateWidthTextView msgAddPoiAsStop,
      @NonNull AccurateWidthTextView titleAddPoiAsStop) {
    this.rootView = rootView;
    this.buttonbarAddPoiAsStop = buttonbarAddPoiAsStop;
    this.constraintLayoutAddPoiAsStop = constraintLayoutAddPoiAsStop;
    this.iconAddPoiAsStop = iconAddPoiAsStop;
    this.msgAddPoiAsStop = msgAddPoiAsStop;
    this.titleAddPoiAsStop = titleAddPoiAsStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPoiAsStopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPoiAsStopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind see the layout root itself rather than the parent,
    // which is what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.add_poi_as_stop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPoiAsStopDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both the button bar and the title are
      // absent, the exception names buttonbar_add_poi_as_stop, because the break happens on the
      // first failure.
      id = R.id.buttonbar_add_poi_as_stop;
      ButtonBarWithProgress buttonbarAddPoiAsStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonbarAddPoiAsStop == null) {
        break missingId;
      }

      id = R.id.constraint_layout_add_poi_as_stop;
      ConstraintLayout constraintLayoutAddPoiAsStop = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddPoiAsStop == null) {
        break missingId;
      }

      id = R.id.icon_add_poi_as_stop;
      ImageView iconAddPoiAsStop = ViewBindings.findChildViewById(rootView, id);
      if (iconAddPoiAsStop == null) {
        break missingId;
      }

      id = R.id.msg_add_poi_as_stop;
      AccurateWidthTextView msgAddPoiAsStop = ViewBindings.findChildViewById(rootView, id);
      if (msgAddPoiAsStop == null) {
        break missingId;
      }

      id = R.id.title_add_poi_as_stop;
      AccurateWidthTextView titleAddPoiAsStop = ViewBindings.findChildViewById(rootView, id);
      if (titleAddPoiAsStop == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a ConstraintLayout fails here
      // with a ClassCastException even if all children were found.
      return new AddPoiAsStopDialogBinding((ConstraintLayout) rootView, buttonbarAddPoiAsStop,
          constraintLayoutAddPoiAsStop, iconAddPoiAsStop, msgAddPoiAsStop, titleAddPoiAsStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
