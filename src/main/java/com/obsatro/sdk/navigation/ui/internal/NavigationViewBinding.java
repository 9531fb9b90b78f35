package com.obsatro.sdk.navigation.ui.internal;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.obsatro.sdk.navigation.ui.view.NavigationView;

/**
 * Binding whose root is the primary navigation view. The secondary view is kept for direct access
 * but is never the root.
 */
public final class NavigationViewBinding implements ViewBinding {
    public final NavigationView navigationView;
    public final NavigationView secondaryNavigationView;

    public NavigationViewBinding(NavigationView navigationView, NavigationView secondaryNavigationView) {
        this.navigationView = navigationView;
        this.secondaryNavigationView = secondaryNavigationView;
    }

    @Override
    public View getRoot() {
        return this.navigationView;
    }
}
