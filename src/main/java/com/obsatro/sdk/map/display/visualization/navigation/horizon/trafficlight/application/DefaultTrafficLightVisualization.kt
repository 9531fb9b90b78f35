/*
 * Keeps the map markers for horizon traffic lights in step with the latest list of traffic light
 * models. updateTrafficLights diffs the incoming models against the held TrafficLightHolder list
 * by element equality, removes stale markers and adds new ones on the current map. The enabled
 * setter, updateNavigationState and marker creation share one visibility rule: visible only during
 * active guidance while enabled. After close, clear, replaceMap and updateTrafficLights fail their
 * state check.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.application

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.TrafficLightVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain.TrafficLightHolder
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain.TrafficLightModel
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain.TrafficLightPrimitives
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElement
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class DefaultTrafficLightVisualization(
    private var tomtomMap: TomTomMap
) : TrafficLightVisualization {

    /**
     * Setting the same value returns at once. A change re-applies visibility to every held marker,
     * using the new value together with the current navigation state.
     */
    override var enabled: Boolean = true
        set(value) {
            if (value == field) return

            Logger.i(TAG) { "Traffic lights enabled changed to: $value." }

            field = value

            trafficLights.forEach { holder ->
                if (navigationState == NavigationState.ActiveGuidance && enabled) {
                    holder.trafficLightPrimitives.show()
                } else {
                    holder.trafficLightPrimitives.hide()
                }
            }
        }

    /**
     * Set only by close; once true, clear, replaceMap and updateTrafficLights throw
     * IllegalStateException from check.
     */
    private var closed = false

    /**
     * Holders currently drawn, one per distinct element after each updateTrafficLights call.
     */
    internal val trafficLights = mutableListOf<TrafficLightHolder>()
    private var navigationState: NavigationState = NavigationState.Idle

    fun clear() {
        Logger.i(TAG) { "Clearing traffic light elements." }
        check(!closed) { "Instance has been closed." }
        // Markers are removed from the map before the list is emptied, so no holder is dropped
        // while its marker stays drawn.
        trafficLights.forEach { it.trafficLightPrimitives.remove() }
        trafficLights.clear()
    }

    fun close() {
        if (closed) return
        // clear runs before closed is set, otherwise its own check would throw; a second close
        // returns early.
        clear()
        closed = true
    }

    companion object {

        private val logTag = DefaultTrafficLightVisualization::class
        val TAG: KClass<DefaultTrafficLightVisualization>
            get() = logTag

        internal const val FEATURE_TYPE_TRAFFIC_LIGHT_VALUE = "traffic_light"
        internal const val TYPE_HORIZONTAL = "horizontal"
        internal const val TYPE_VERTICAL = "vertical"
        internal const val INTERSECTION_NAME_PROPERTY_ID = "name"
        val HORIZONTAL_TRAFFIC_LIGHTS_COUNTRIES: List<String> = listOf("JPN", "KOR")

        /**
         * Builds options for a marker in the navigationVisualizationPoints source. Its properties
         * are a JSON string holding the feature type, the horizontal or vertical type and the
         * intersection name, where a null name becomes an empty string.
         */
        private fun createGeoJsonMarkerOption(
            point: GeoPoint,
            isHorizontal: Boolean,
            name: String?,
            visible: Boolean
        ): GeoJsonMarkerOptions = GeoJsonMarkerOptions(
            sourceId = "navigationVisualizationPoints",
            coordinate = point,
            properties = Properties(
                JsonObject(
                    mutableMapOf(
                        "feature_type" to JsonPrimitive(FEATURE_TYPE_TRAFFIC_LIGHT_VALUE),
                        "type" to JsonPrimitive(if (isHorizontal) TYPE_HORIZONTAL else TYPE_VERTICAL),
                        INTERSECTION_NAME_PROPERTY_ID to JsonPrimitive(name.orEmpty())
                    )
                ).toString()
            ),
            isVisible = visible,
            tag = "com.obsatro.sdk.map.display.visualization"
        )
    }

    /**
     * Reads the first country information element of the main path. The result is false when there
     * is no main path, no such element, or a country that is not in the list.
     */
    fun isHorizontalTrafficLight(snapshot: HorizonSnapshot): Boolean {
        val country = snapshot.mainPath()?.getElements(CountryInformationElementType)
            ?.filterIsInstance<CountryInformationElement>()
            ?.firstOrNull()
            ?.countryCodeIso3
        return HORIZONTAL_TRAFFIC_LIGHTS_COUNTRIES.contains(country)
    }

    fun replaceMap(map: TomTomMap) {
        Logger.i(TAG) { "Replacing current map." }
        check(!closed) { "Instance has been closed." }
        // Only markers added afterwards go to the new map; holders already in the list keep the
        // markers created earlier.
        this.tomtomMap = map
    }

    internal fun updateNavigationState(navigationState: NavigationState) {
        Logger.d(TAG) {
            "Updating navigation state, from state: ${this.navigationState}, to state: $navigationState."
        }
        // An unchanged state skips the pass over all markers. A change shows them only for
        // ActiveGuidance while enabled, and otherwise hides them.
        if (this.navigationState != navigationState) {
            this.navigationState = navigationState
            trafficLights.forEach {
                if (this.navigationState == NavigationState.ActiveGuidance && enabled) {
                    it.trafficLightPrimitives.show()
                } else {
                    it.trafficLightPrimitives.hide()
                }
            }
        }
    }

    fun updateTrafficLights(newTrafficLightModels: List<TrafficLightModel>) {
        Logger.v(TAG) { "Adding traffic lights:$newTrafficLightModels." }
        check(!closed) { "Instance has been closed." }

        // Deletions are gathered first, because removing from trafficLights inside its own forEach
        // would break the iteration.
        val trafficLightsToDelete = mutableListOf<TrafficLightHolder>()
        trafficLights.forEach { trafficLightInterested ->
            if (newTrafficLightModels.none {
                    it.trafficLightElement == trafficLightInterested.trafficLightModel.trafficLightElement
                }) {
                trafficLightsToDelete.add(trafficLightInterested)
            }
        }

        trafficLightsToDelete.forEach { trafficLightToDelete ->
            Logger.i(TAG) { "Removing traffic light element, id=${trafficLightToDelete.trafficLightModel.trafficLightElement.id}." }
            trafficLightToDelete.trafficLightPrimitives.remove()
            trafficLights.remove(trafficLightToDelete)
        }

        // Example: with A and B held and new models B and C, A was removed above, B is logged as
        // existing and keeps its marker, and C gets a new marker.
        newTrafficLightModels.forEach { trafficLight ->
            val existingTrafficLights = trafficLights.map { it.trafficLightModel.trafficLightElement }
            if (existingTrafficLights.contains(trafficLight.trafficLightElement)) {
                Logger.v(TAG) { "Traffic light element with id=${trafficLight.trafficLightElement.id} already exists." }
            } else {
                Logger.i(TAG) {
                    "Adding traffic light element, " +
                        " id=${trafficLight.trafficLightElement.id}" +
                        ", pathId=${trafficLight.trafficLightElement.pathId}" +
                        ",  startOffset=${trafficLight.trafficLightElement.startOffset}" +
                        ",  endOffset=${trafficLight.trafficLightElement.endOffset}."
                }
                // Created visible only during active guidance while enabled, the same rule the
                // setter and updateNavigationState apply.
                val primitives = TrafficLightPrimitives(
                    tomtomMap.addMarker(
                        createGeoJsonMarkerOption(
                            trafficLight.position,
                            trafficLight.isHorizontal,
                            trafficLight.name,
                            (navigationState == NavigationState.ActiveGuidance && enabled)
                        )
                    )
                )
                trafficLights.add(
                    TrafficLightHolder(
                        trafficLight,
                        primitives
                    )
                )
            }
        }
    }
}
