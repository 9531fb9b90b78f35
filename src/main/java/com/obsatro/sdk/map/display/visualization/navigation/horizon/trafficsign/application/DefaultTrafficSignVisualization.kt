/*
 * Keeps one map marker for each supported traffic sign and keeps those markers in step with the
 * latest list of sign models. updateTrafficSigns compares the new list with the held holders by
 * element equality. It removes markers whose element is gone and adds a marker for each new
 * element that has geometry. The enabled setter, updateNavigationState and marker creation share
 * one visibility rule: a marker is visible only in ActiveGuidance while enabled is true. After
 * close, clear, replaceMap and updateTrafficSigns throw IllegalStateException.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.application

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.TrafficSignVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain.TrafficSignHolder
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain.TrafficSignModel
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain.TrafficSignPrimitives
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.reflect.KClass

/**
 * Traffic Sign Visualization.
 *
 * Only a subset of traffic sign categories might be supported.
 */
internal class DefaultTrafficSignVisualization(
    private var map: TomTomMap,
) : TrafficSignVisualization {
    companion object {
        internal const val FEATURE_TYPE_TRAFFIC_SIGN_VALUE = "traffic_sign"

        private val TAG: KClass<DefaultTrafficSignVisualization> = DefaultTrafficSignVisualization::class

        /**
         * Only Stop signs pass the check in updateTrafficSigns, so a list with any other category
         * is rejected as a whole.
         */
        private val SUPPORTED_CATEGORIES = setOf(
            TrafficSignCategory.Stop
        )

        /**
         * The marker takes the first point of the geometry as its coordinate, so callers must pass
         * a model with non-empty geometry. Its only property is feature_type set to traffic_sign.
         */
        private fun createGeoJsonMarkerOption(
            trafficSignModel: TrafficSignModel,
            isVisible: Boolean,
        ): GeoJsonMarkerOptions {
            val properties = mutableMapOf("feature_type" to JsonPrimitive(FEATURE_TYPE_TRAFFIC_SIGN_VALUE))
            return GeoJsonMarkerOptions(
                sourceId = "navigationVisualizationPoints",
                coordinate = trafficSignModel.geometry.first(),
                properties = Properties(JsonObject(properties).toString()),
                isVisible = isVisible,
                tag = "com.obsatro.sdk.map.display.visualization",
            )
        }
    }

    /**
     * Holds at most one holder per distinct element, because updateTrafficSigns skips elements
     * already present.
     */
    internal val trafficSigns: MutableList<TrafficSignHolder> = mutableListOf()

    private var closed = false

    /**
     * Defaults to true, but markers stay hidden until the navigation state becomes ActiveGuidance.
     */
    override var enabled: Boolean = true
        set(value) {
            // An unchanged value returns early, with no log line and no pass over the markers.
            if (value == field) return
            Logger.i(TAG) { "Traffic signs enabled changed to: $value." }
            field = value
            for (trafficSign in trafficSigns) {
                // By this point enabled already reads the new value, because the field is assigned
                // first.
                if (navigationState == NavigationState.ActiveGuidance && enabled) {
                    trafficSign.trafficSignPrimitives.show()
                } else {
                    trafficSign.trafficSignPrimitives.hide()
                }
            }
        }

    /**
     * Starts as Idle, so markers added before any state update are created hidden.
     */
    private var navigationState: NavigationState = NavigationState.Idle

    /**
     * Clears out the visualization elements. After clearing, the visualization remains functional for adding more elements.
     */
    fun clear() {
        Logger.i(TAG) { "Clearing traffic sign elements." }
        check(!closed) { "Instance has been closed." }
        // Removes every marker from the map before the list is emptied, so no marker is left
        // behind without a holder.
        trafficSigns.forEach { it.trafficSignPrimitives.remove() }
        trafficSigns.clear()
    }

    /**
     * Closes the visualization, cleaning up any registered elements and resources. Once closed, the visualization cannot be reused.
     */
    fun close() {
        // Calling close twice does nothing. clear must run before closed is set, or its own closed
        // check would throw.
        if (closed) return
        clear()
        closed = true
    }

    /**
     * Replaces the existing TomTomMap instance with a new one. This method should be used when swapping the map instance.
     *
     * @param map The new TomTomMap instance to be used.
     */
    fun replaceMap(map: TomTomMap) {
        Logger.i(TAG) { "Replacing current map." }
        check(!closed) { "Instance has been closed." }
        // Only the field changes: existing markers stay on the old map, and only markers added
        // later go on the new one.
        this.map = map
    }

    internal fun updateNavigationState(newNavigationState: NavigationState) {
        Logger.d(TAG) { "Updating navigation state, from state: $navigationState, to state: $newNavigationState." }
        // A repeated state still logs, but skips the pass over the markers.
        if (navigationState == newNavigationState) return
        navigationState = newNavigationState

        for (trafficSign in trafficSigns) {
            if (navigationState == NavigationState.ActiveGuidance && enabled) {
                trafficSign.trafficSignPrimitives.show()
            } else {
                trafficSign.trafficSignPrimitives.hide()
            }
        }
    }

    fun updateTrafficSigns(newTrafficSignModels: List<TrafficSignModel>) {
        // This check runs before the closed check, so an unsupported category throws
        // IllegalArgumentException even after close. An empty list passes and ends up removing
        // every held sign.
        require(newTrafficSignModels.all { it.trafficSignElement.category in SUPPORTED_CATEGORIES }) {
            "Only $SUPPORTED_CATEGORIES categories are supported, categories=${newTrafficSignModels.map { it.trafficSignElement.category }}."
        }

        Logger.v(TAG) { "Adding traffic sign:$newTrafficSignModels." }

        check(!closed) { "Instance has been closed." }
        // Example: held A and B, new list B and C. A is removed, B is kept and C is added.
        val trafficSignsToRemove = trafficSigns.filterNot { trafficSign ->
            newTrafficSignModels.any { newTrafficSign ->
                newTrafficSign.trafficSignElement == trafficSign.trafficSignModel.trafficSignElement
            }
        }
        // Iterates over the filtered copy, so removing from trafficSigns inside the loop is safe
        // for this iteration.
        trafficSignsToRemove.forEach { trafficSign ->
            Logger.i(TAG) { "Removing traffic sign, id=${trafficSign.trafficSignModel.trafficSignElement.id}." }
            trafficSign.trafficSignPrimitives.remove()
            trafficSigns.remove(trafficSign)
        }

        newTrafficSignModels.forEach { newTrafficSignModel ->
            if (trafficSigns.map { it.trafficSignModel.trafficSignElement }.contains(newTrafficSignModel.trafficSignElement)) {
                Logger.v(TAG) { "Traffic sign with id=${newTrafficSignModel.trafficSignElement.id} already exists." }
                return@forEach
            }

            Logger.i(TAG) {
                "Adding traffic sign element, " +
                    " id=${newTrafficSignModel.trafficSignElement.id}, pathId=${newTrafficSignModel.trafficSignElement.pathId}, " +
                    " location=${newTrafficSignModel.trafficSignElement.location}," +
                    "  category=${newTrafficSignModel.trafficSignElement.category}," +
                    "  startOffset=${newTrafficSignModel.trafficSignElement.startOffset}," +
                    "  endOffset=${newTrafficSignModel.trafficSignElement.endOffset}, geometry size=${newTrafficSignModel.geometry.size}."
            }

            // A model without geometry gets no holder, so it is tried again on the next update.
            if (newTrafficSignModel.geometry.isEmpty()) return@forEach

            // The marker goes on whichever map is current, and its visibility is fixed here by the
            // same rule the setters use.
            val trafficSignMarker = map.addMarker(
                createGeoJsonMarkerOption(
                    newTrafficSignModel,
                    navigationState == NavigationState.ActiveGuidance && enabled,
                ),
            )

            trafficSigns.add(
                TrafficSignHolder(
                    newTrafficSignModel,
                    TrafficSignPrimitives(trafficSignMarker),
                ),
            )
        }
    }
}
