/*
 * Stores a root LinearLayout together with an EvSearchOptionsView reference. getRoot returns the
 * layout, and the options view is reached through its public field.
 */
package com.obsatro.sdk.search.ui.internal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EvSearchOptionsViewBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final EvSearchOptionsView evSearchOptionsView;

    public EvSearchOptionsViewBinding(LinearLayout rootLayout, EvSearchOptionsView evSearchOptionsView) {
        this.rootLayout = rootLayout;
        this.evSearchOptionsView = evSearchOptionsView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
