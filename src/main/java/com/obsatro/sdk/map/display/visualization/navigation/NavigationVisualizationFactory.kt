package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.navigation.connectors.NavigationEventsConnector
import com.obsatro.sdk.map.display.visualization.routing.RouteStyle
import com.obsatro.sdk.navigation.TomTomNavigation

/**
 * Factory for creating instances of the navigation visualization class.
 */
interface NavigationVisualizationFactory {

    /**
     * Kept in a companion object so callers write NavigationVisualizationFactory.create(...) or
     * createInstance(...) without an instance. The overloads differ in whether a dispatcher is
     * created here, whether the display starts idle, and the power-management flag.
     */
    companion object {

        /**
         * Static method for creating the instance of navigation visualization class.
         *
         * @param [tomtomMap] to visualize the navigation.
         * @param [tomtomNavigation] object whose events are forwarded to the created navigation visualization instance.
         * @param [styleConfiguration] enables customization of visual style for certain parts of the visualization.
         * @param [navigationTileStore] currently not used by the created visualization.
         */
        fun create(
            tomtomMap: TomTomMap,
            tomtomNavigation: TomTomNavigation,
            styleConfiguration: StyleConfiguration = StyleConfiguration(),
            navigationTileStore: NavigationTileStore? = null
        ): NavigationVisualization {
            // A new dispatcher per call, so two visualizations built from the same
            // TomTomNavigation never share listener registrations.
            val navigationEventDispatcher = NavigationEventDispatcherFactory.create()
            // Only the constructor is needed here; the reference is dropped, so nothing in this
            // factory can later detach the connector. It must be built before the visualization is
            // returned so no navigation event is missed.
            NavigationEventsConnector(tomtomNavigation, navigationEventDispatcher)

            // displayIdleOnStart is not passed, so its default applies, unlike every
            // createInstance overload.
            return DefaultNavigationVisualization(
                tomtomMap = tomtomMap,
                navigationEventDispatcher = navigationEventDispatcher,
                styleConfiguration = styleConfiguration
            )
        }

        /**
         * Static method for creating the instance of navigation visualization class.
         *
         * @param [tomtomMap] to visualize the navigation.
         * @param [navigationEventDispatcher] used to dispatch events from other modules (Navigation, Horizon and etc.).
         * @param [styleConfiguration] enables customization of visual style for certain parts of the visualization.
         * @param [navigationTileStore] currently not used by the created visualization.
         */
        fun create(
            tomtomMap: TomTomMap,
            navigationEventDispatcher: NavigationEventDispatcher,
            styleConfiguration: StyleConfiguration = StyleConfiguration(),
            navigationTileStore: NavigationTileStore? = null
        ): NavigationVisualization {
            // No connector is created here. The caller must feed events through the dispatcher's
            // dispatch methods.
            return DefaultNavigationVisualization(
                tomtomMap = tomtomMap,
                navigationEventDispatcher = navigationEventDispatcher,
                styleConfiguration = styleConfiguration
            )
        }

        /**
         * Static method for creating the instance of navigation visualization class that is idle on start.
         *
         * @param [tomtomMap] to visualize the navigation.
         * @param [tomtomNavigation] object whose events are forwarded to the created navigation visualization instance.
         */
        fun createInstance(
            tomtomMap: TomTomMap,
            tomtomNavigation: TomTomNavigation
        ): NavigationVisualization {
            // Same wiring as create, but the visualization starts idle.
            val navigationEventDispatcher = NavigationEventDispatcherFactory.create()
            NavigationEventsConnector(tomtomNavigation, navigationEventDispatcher)

            // Only the two-argument createInstance overloads pass true for
            // managesPowerConsumptionAutomatically.
            return DefaultNavigationVisualization(
                tomtomMap = tomtomMap,
                navigationEventDispatcher = navigationEventDispatcher,
                styleConfiguration = StyleConfiguration()
            )
        }

        /**
         * Static method for creating the instance of navigation visualization class that is idle on start.
         *
         * @param [tomtomMap] to visualize the navigation.
         * @param [navigationEventDispatcher] used to dispatch events from other modules (Navigation, Horizon and etc.).
         */
        fun createInstance(
            tomtomMap: TomTomMap,
            navigationEventDispatcher: NavigationEventDispatcher
        ): NavigationVisualization {
            // The caller supplies the dispatcher, so no NavigationEventsConnector is created;
            // events reach the visualization only through that dispatcher.
            return DefaultNavigationVisualization(
                tomtomMap = tomtomMap,
                navigationEventDispatcher = navigationEventDispatcher,
                styleConfiguration = StyleConfiguration()
            )
        }

        /**
         * Static method for creating the instance of navigation visualization class that is idle on start,
         * using the given route style.
         */
        fun createInstance(
            tomtomMap: TomTomMap,
            tomtomNavigation: TomTomNavigation,
            routeStyle: RouteStyle
        ): NavigationVisualization {
            val navigationEventDispatcher = NavigationEventDispatcherFactory.create()
            // As in create, the connector reference is not kept.
            NavigationEventsConnector(tomtomNavigation, navigationEventDispatcher)

            // Starts idle like the other createInstance overloads but passes false for power
            // management. StyleConfiguration(routeStyle) sets only the route style and keeps
            // defaults for the other styles.
            return DefaultNavigationVisualization(
                tomtomMap = tomtomMap,
                navigationEventDispatcher = navigationEventDispatcher,
                styleConfiguration = StyleConfiguration(routeStyle)
            )
        }

        /**
         * Static method for creating the instance of navigation visualization class that is idle on start,
         * using the given route style.
         */
        fun createInstance(
            tomtomMap: TomTomMap,
            navigationEventDispatcher: NavigationEventDispatcher,
            routeStyle: RouteStyle
        ): NavigationVisualization {
            // Caller-supplied dispatcher with no connector, idle on start, power management off.
            return DefaultNavigationVisualization(
                tomtomMap = tomtomMap,
                navigationEventDispatcher = navigationEventDispatcher,
                styleConfiguration = StyleConfiguration(routeStyle)
            )
        }
    }
}
