package com.obsatro.sdk.navigation

/**
 * A listener that is notified when the [NavigationState] changes.
 */
public fun interface NavigationStateChangedListener {

    /**
     * Called when the navigation state has changed.
     *
     * @param navigationState The new navigation state.
     */
    public fun onNavigationStateChanged(navigationState: NavigationState)
}
