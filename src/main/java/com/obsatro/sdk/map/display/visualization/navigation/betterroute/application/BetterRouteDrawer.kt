/*
 * Keeps the map elements for better routes in step with their models. add draws each route either
 * as a native route from RouteOptions or, when useGeoJsonStyle is set, as a GeoJSON polyline, plus
 * an optional marker, and stores them under the route ID in displayModels. update compares the
 * incoming model with the stored display model: it returns early when nothing changed, recolors
 * the line when the better state flips, and otherwise rebuilds the marker. remove and clear take
 * elements off the map and drop them, so add must come before update for an ID, and an ID can be
 * added again only after it is removed.
 */
package com.obsatro.sdk.map.display.visualization.navigation.betterroute.application

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.polyline.GeoJsonPolylineOptions
import com.obsatro.sdk.map.display.route.RouteOptions
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.BetterRouteStyle
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.domain.BetterRouteDisplayModel
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.domain.BetterRouteModel
import com.obsatro.sdk.map.display.visualization.routing.RoutingVisualization
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.routing.route.RouteId
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Draws a better route in the map.
 *
 * @property map The TomTom map where the better route is drawn.
 * @property routingVisualization The routing visualization where the better route is drawn.
 * @property style The style of the better route.
 */
@SuppressWarnings("TooManyFunctions")
internal class BetterRouteDrawer(
    var map: TomTomMap,
    private val routingVisualization: RoutingVisualization,
    private val style: BetterRouteStyle,
    private val useGeoJsonStyle: Boolean = false
) {
    /**
     * Holds one display model per route ID; add puts entries in, update replaces them, and remove
     * and clear take them out. Of each entry's route and line, only the one matching
     * useGeoJsonStyle is set.
     */
    private val displayModels = mutableMapOf<RouteId, BetterRouteDisplayModel>()
    /**
     * Read-only view of the same map, not a copy, so callers see later changes.
     */
    val elements: Map<RouteId, BetterRouteDisplayModel> get() = displayModels

    /**
     * Replaces the current map with a new one.
     *
     * @param newMap New map used while rendering the better route.
     */
    fun replaceMap(newMap: TomTomMap) {
        Logger.i(loggingClass) {
            "Replacing current map: $map with a new map: $newMap."
        }
        // Only later drawing uses the new map; elements already stored in displayModels keep the
        // references created on the previous map.
        map = newMap
    }

    /**
     * Adds a new better route to the map.
     *
     * @param model The model of the better route to add.
     */
    fun add(model: BetterRouteModel) {
        Logger.i(loggingClass) {
            "Adding better route model: $model."
        }

        // Adding an ID twice throws IllegalStateException instead of drawing a second copy; remove
        // the route first to redraw it.
        check(!displayModels.containsKey(model.routeId)) {
            "BetterRouteDrawer: Unable to add better route, the route is already added."
        }

        // With useGeoJsonStyle false the route is drawn as a native route and line stays null;
        // otherwise route stays null and the GeoJSON polyline below is drawn.
        val route = if (!useGeoJsonStyle) {
            // Only the first entry of style.outlineWidth is used, so the style must hold at least
            // one, or first() throws.
            val routeOptions = RouteOptions(
                geometry = model.routeCoordinates,
                color = style.lineColor,
                outlineWidth = style.outlineWidth.first().width,
                widths = style.lineWidth
            )
            Logger.i(loggingClass) { "Creating route options: $routeOptions." }

            map.addRoute(routeOptions)
        } else {
            null
        }

        // A newly added route always starts as better, so its marker gets the normal pin image.
        val marker = createMarker(model, model.markerText, true)

        val line = if (useGeoJsonStyle) {
            val polyOption = GeoJsonPolylineOptions(
                sourceId = "NavigationVisualizationBetterRouteLines",
                properties = Properties(
                    buildJsonObject {
                        // Tags the line with routeType betterRoute; update rewrites this property
                        // to pathAlternative when the route stops being better.
                        put("routeType", JsonPrimitive(BETTER_ROUTE_ROUTE_TYPE_BETTER))
                    }.toString()
                ),
                coordinates = model.routeCoordinates,
                tag = VISUALIZATION_TAG
            )
            Logger.d(loggingClass) {
                "Creating GeoJson line options: $polyOption."
            }
            map.addPolyline(polyOption)
        } else {
            null
        }

        displayModels[model.routeId] =
            BetterRouteDisplayModel(route, line, marker, model.markerText, isBetter = true)

        // Asks the routing visualization to bring its selected route to the front once the new
        // elements are on the map.
        routingVisualization.bringSelectedRouteToFront()
    }

    /**
     * Updates better route in the map.
     *
     * @param model The model of the better route to update.
     */
    fun update(model: BetterRouteModel) {
        Logger.i(loggingClass) {
            "Updating better route model: $model."
        }
        // Updating an ID that was never added, or was already removed, throws
        // IllegalStateException.
        check(displayModels.containsKey(model.routeId)) {
            "BetterRouteDrawer: " +
                "Unable to update better route, as the route doesn't " +
                "exist. RouteId {${model.routeId}}."
        }

        // A null transitionTo keeps the stored flag. For example, a stored true with transitionTo
        // Alternative gives false.
        displayModels[model.routeId]?.let { displayModel ->

            // Any transition other than to an alternative route keeps the route marked as better.
            val isBetter = model.transitionTo?.let { it !is RouteType.Alternative } ?: displayModel.isBetter

            // The map is left untouched when both the marker text and the better state are
            // unchanged.
            if (displayModel.markerText == model.markerText && displayModel.isBetter == isBetter) {
                Logger.i(loggingClass) {
                    "No redraw needed for route with ID: ${model.routeId} due to same route type and time text: ${model.markerText}."
                }
                return
            } else if (displayModel.isBetter != isBetter) {
                // Only a change of better state recolors the line. The null-safe calls skip
                // whichever element is not drawn. For example, going from true to false sets
                // degradedLineColor and routeType pathAlternative.
                displayModel.route?.color = if (isBetter) style.lineColor else style.degradedLineColor

                val pathType =
                    if (isBetter) BETTER_ROUTE_ROUTE_TYPE_BETTER else BETTER_ROUTE_ROUTE_TYPE_ALTERNATIVE
                displayModel.line?.setGeoJsonProperties(
                    Properties(
                        buildJsonObject {
                            put("routeType", JsonPrimitive(pathType))
                        }.toString()
                    )
                )
            }

            // The marker is rebuilt rather than edited because its text or pin image may differ.
            // The old one is removed first so only one marker stays on the map.
            displayModel.marker?.remove()

            // Route and line are kept as they are; only the marker, the text and the flag are new.
            displayModels[model.routeId] =
                BetterRouteDisplayModel(
                    displayModel.route,
                    displayModel.line,
                    createMarker(model, model.markerText, isBetter),
                    model.markerText,
                    isBetter
                )
        }
            ?: Logger.w(loggingClass) {
                "Better route not found using route ID: ${model.routeId}"
            }
    }

    /**
     * Clears the map from better routes
     */
    fun clear() {
        Logger.i(loggingClass) {
            "Clearing better route display models."
        }
        // Each display model removes its own map elements before the whole map is emptied.
        for (displayModel in displayModels.values) {
            displayModel.remove()
        }
        displayModels.clear()
    }

    /**
     * Removes the better route from the map with given route ID.
     *
     * @param routeId The unique identifier of the better route that is being removed.
     */
    fun remove(routeId: RouteId) {
        Logger.i(loggingClass) {
            "Removing route with ID: $routeId."
        }
        val route = displayModels[routeId]
        route?.remove()
        // An unknown ID changes nothing: route is null, and removing a missing key is a no-op.
        displayModels.remove(routeId)
    }

    private fun createMarker(
        routeModel: BetterRouteModel,
        markerText: String,
        isBetter: Boolean
    ): Marker? {
        // Returns null when the style hides markers, so a display model may hold no marker.
        return if (style.isMarkerVisible) {
            Logger.i(loggingClass) {
                "Adding marker: ${routeModel}."
            }

            if (useGeoJsonStyle) {
                // GeoJSON markers carry only the text in the delta-text property, so isBetter does
                // not change them, unlike the pin image chosen below.
                val geoJsonMarkerOptions = GeoJsonMarkerOptions(
                    sourceId = "NavigationVisualizationBetterRouteMarkers",
                    coordinate = routeModel.markerCoordinate,
                    properties = Properties(
                        buildJsonObject {
                            put("delta-text", JsonPrimitive(markerText))
                        }.toString()
                    ),
                    tag = VISUALIZATION_TAG
                )
                Logger.i(loggingClass) {
                    "Creating GeoJson marker options: $geoJsonMarkerOptions."
                }
                map.addMarker(geoJsonMarkerOptions)
            } else {
                // Label text, color, size, font, anchoring and offset all come from
                // style.markerStyle.
                val markerLabel = Label(
                    text = markerText,
                    textColor = style.markerStyle.textColor,
                    textSize = style.markerStyle.textSize,
                    fontUri = style.markerStyle.fontUri,
                    textAnchoring = style.markerStyle.textAnchoring,
                    offset = style.markerStyle.textOffset
                )
                Logger.i(loggingClass) {
                    "Creating marker label: $markerLabel."
                }
                val markerOptions = MarkerOptions(
                    coordinate = routeModel.markerCoordinate,
                    pinImage = if (isBetter) style.markerStyle.pinImage else style.markerStyle.degradedPinImage,
                    tag = VISUALIZATION_TAG,
                    label = markerLabel
                )
                Logger.i(loggingClass) {
                    "Creating marker options: $markerOptions."
                }
                map.addMarker(markerOptions)
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * Visualization tag used internally to identify elements managed within the NavigationVisualization.
         */
        const val VISUALIZATION_TAG = "com.obsatro.sdk.map.display.visualization"
        /**
         * These are the two values written to the routeType GeoJSON property of a line.
         */
        const val BETTER_ROUTE_ROUTE_TYPE_BETTER = "betterRoute"
        const val BETTER_ROUTE_ROUTE_TYPE_ALTERNATIVE = "pathAlternative"

        /**
         * Class used as the tag for this drawer's log messages.
         */
        private val loggingClass = BetterRouteDrawer::class
    }
}
