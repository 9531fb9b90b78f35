/*
 * Reacts to navigation state changes for a NavigationEventsConnector. It logs the new state when
 * INFO is enabled, detaches the connector's horizon listener, and forwards the state to the
 * connector's event dispatcher. It then re-attaches the listener with horizon options that match
 * the new state. The connector's navigation object, listener and dispatcher are shared through its
 * public fields.
 */
package com.obsatro.sdk.map.display.visualization.navigation.internal;

import com.obsatro.sdk.logging.common.LogLevel;
import com.obsatro.sdk.logging.logger.Logger;
import com.obsatro.sdk.map.display.visualization.navigation.connectors.NavigationEventsConnector;
import com.obsatro.sdk.navigation.NavigationState;
import com.obsatro.sdk.navigation.NavigationStateChangedListener;
import com.obsatro.sdk.navigation.TomTomNavigation;

import kotlin.reflect.KClass;

public final class ConnectorNavigationStateListener implements NavigationStateChangedListener {
    public final NavigationEventsConnector connector;

    public ConnectorNavigationStateListener(NavigationEventsConnector navigationEventsConnector) {
        this.connector = navigationEventsConnector;
    }

    @Override
    public void onNavigationStateChanged_ySzaCbg(int i) {
        Logger logger = Logger.INSTANCE;
        KClass loggingClass = NavigationEventsConnector.loggingClass;
        LogLevel logLevel = LogLevel.INFO;
        if (logger.isLoggable(logLevel)) {
            logger.__writeln_internal_do_not_use__(loggingClass, logLevel, "NavigationStateChangedListener is called, navigationState:" + NavigationState.toString_impl(i) + ".", null);
        }
        // The listener is removed on every change, so it is never left attached under the previous
        // state's options; any state other than active guidance or free driving leaves it
        // detached.
        this.connector.navigation.removeHorizonUpdatedListener(this.connector.horizonUpdatedListener);
        // Dispatch happens while the horizon listener is detached, before it is re-registered for
        // the new state.
        this.connector.eventDispatcher.dispatchOnNavigationStateChanged_ySzaCbg(i);
        NavigationState.Companion companion = NavigationState.Companion;
        // For example, a switch from free driving to active guidance removes the listener and
        // re-adds it with the active-guidance options.
        if (NavigationState.equals_impl0(i, companion.getActiveGuidance_JV_c5ao())) {
            TomTomNavigation tomTomNavigation = this.connector.navigation;
            tomTomNavigation.addHorizonUpdatedListener(NavigationEventsConnector.horizonOptionsForActiveGuidance, this.connector.horizonUpdatedListener);
        } else if (NavigationState.equals_impl0(i, companion.getFreeDriving_JV_c5ao())) {
            TomTomNavigation tomTomNavigation2 = this.connector.navigation;
            tomTomNavigation2.addHorizonUpdatedListener(NavigationEventsConnector.horizonOptionsForFreeDriving, this.connector.horizonUpdatedListener);
        }
    }
}
