package com.obsatro.sdk.map.display.visualization.navigation.betterroute.domain

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.map.display.route.Route
import kotlin.reflect.KClass

/**
 * Represents a model for displaying a potentially better route on the map.
 *
 * @property route The alternate route to be displayed on the map.
 * @property line The line details for displaying the route on the map.
 * @property marker The marker used to indicate the route on the map.
 * @property markerText The text to be displayed on the marker.
 * @property isBetter Whether the route display model should be shown as better.
 */
internal data class BetterRouteDisplayModel(
    val route: Route? = null,
    val line: Polyline? = null,
    val marker: Marker? = null,
    val markerText: String? = null,
    val isBetter: Boolean = true,
) {

    /**
     * Removes the display model components from the map, including route, line, and marker.
     */
    fun remove() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Removing Better route display model from the map.",
                null,
            )
        }
        // Each part is optional and null parts are skipped, so a model with only some parts set
        // can still be removed. The parts are removed in the order route, marker, line.
        route?.remove()
        marker?.remove()
        line?.remove()
    }

    private companion object {
        /**
         * The logger tag is the class itself rather than a string.
         */
        val TAG: KClass<BetterRouteDisplayModel> = BetterRouteDisplayModel::class
    }
}
