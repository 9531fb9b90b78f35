package com.obsatro.sdk.navigation.ui

import com.obsatro.sdk.navigation.ui.view.NavigationView

/**
 * Gives access to the UI components of the navigation UI.
 */
public interface UiComponentsController {
    /**
     * The view showing the navigation panels.
     */
    public val navigationView: NavigationView
}
