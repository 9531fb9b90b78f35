/*
 * Street panel binding that stores a StreetView and its name TextView exactly as given, with no
 * inflation, lookup or null check. getRoot returns the StreetView, and the name view stays
 * reachable directly.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obsatro.sdk.navigation.ui.view.street.StreetView;

public final class StreetViewBinding implements ViewBinding {
    public final StreetView streetView;
    public final TextView streetNameView;

    public StreetViewBinding(StreetView streetView, TextView streetNameView) {
        this.streetView = streetView;
        this.streetNameView = streetNameView;
    }

    @Override
    public View getRoot() {
        return this.streetView;
    }
}
