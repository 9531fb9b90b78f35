/*
 * Shared state that NavigationServiceConnection reads and writes as the service binds and unbinds.
 * It holds the bound service, the navigation and intent handed to it on connect, and the bind
 * flags.
 */
package com.obsatro.sdk.navigation.ui

import android.content.Intent
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.service.TomTomNavigationService
import com.obsatro.sdk.navigation.ui.internal.NavigationServiceConnection

/**
 * Holds the state of the connection to [TomTomNavigationService].
 */
class NavigationServiceConnector {

    internal var notificationIntent: Intent? = null

    internal var navigationService: TomTomNavigationService? = null

    /**
     * Invoked on each connect. The default yields null, so assign it before the service connects.
     */
    internal var navigationSupplier: () -> TomTomNavigation? = {
        null
    }
    internal var isBindRequested = false
    internal var isServiceBound = false

    internal val serviceConnection = NavigationServiceConnection(this)
}
