/*
 * Keeps a connector's horizon listener registered with options that match the current navigation
 * state. Each state change drops the registration, passes the state to the connector's event
 * dispatcher, then registers again with the active-guidance or free-driving options; any other
 * state leaves the listener unregistered.
 */
package com.obsatro.sdk.map.display.visualization.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.visualization.navigation.connectors.NavigationEventsConnector
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.NavigationStateChangedListener

internal class ConnectorNavigationStateListener(
    val connector: NavigationEventsConnector,
) : NavigationStateChangedListener {

    override fun onNavigationStateChanged(navigationState: NavigationState) {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationEventsConnector::class,
                LogLevel.INFO,
                "NavigationStateChangedListener is called, navigationState:$navigationState.",
                null,
            )
        }
        // Removing first drops the registration made under the previous state's options, so a
        // change such as active guidance to free driving swaps the options instead of adding a
        // second registration.
        connector.navigation.removeHorizonUpdatedListener(connector.horizonUpdatedListener)
        connector.navigationEventDispatcher.dispatchOnNavigationStateChanged(navigationState)
        if (navigationState == NavigationState.ActiveGuidance) {
            connector.navigation.addHorizonUpdatedListener(
                NavigationEventsConnector.defaultHorizonOptions,
                connector.horizonUpdatedListener,
            )
        } else if (navigationState == NavigationState.FreeDriving) {
            connector.navigation.addHorizonUpdatedListener(
                NavigationEventsConnector.freeDrivingHorizonOptions,
                connector.horizonUpdatedListener,
            )
        }
    }
}
