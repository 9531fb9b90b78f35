/*
 * Gives typed access to the fragment_data_privacy_statement layout: a LinearLayout root holding an
 * error TextView, a PDFView from the barteksc pdfviewer library and an appcompat Toolbar. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves the three
 * children in order, returns a holder only when every one exists, and otherwise throws, naming the
 * first absent id.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelvorix.navigation.app.R;

public final class FragmentDataPrivacyStatementBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The error TextView and the PDFView are both required, so a layout holding only one of them
   * cannot be bound.
   */
  @NonNull
  public final TextView dlgDataPrivacyStatementError;

  @NonNull
  public final PDFView dlgDataPrivacyStatementPdf;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDataPrivacyStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlgDataPrivacyStatementError, @NonNull PDFView dlgDataPrivacyStatementPdf,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dlgDataPrivacyStatementError = dlgDataPrivacyStatementError;
    this.dlgDataPrivacyStatementPdf = dlgDataPrivacyStatementPdf;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_data_privacy_statement, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPrivacyStatementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dlg_data_privacy_statement_error;
      TextView dlgDataPrivacyStatementError = ViewBindings.findChildViewById(rootView, id);
      if (dlgDataPrivacyStatementError == null) {
        break missingId;
      }

      id = R.id.dlg_data_privacy_statement_pdf;
      PDFView dlgDataPrivacyStatementPdf = ViewBindings.findChildViewById(rootView, id);
      if (dlgDataPrivacyStatementPdf == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root needs it to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new FragmentDataPrivacyStatementBinding((LinearLayout) rootView,
          dlgDataPrivacyStatementError, dlgDataPrivacyStatementPdf, toolbar);
    }
    // id is the id of the lookup that broke out. For example, a missing toolbar leaves id as
    // R.id.toolbar, and the message ends with its package:id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
