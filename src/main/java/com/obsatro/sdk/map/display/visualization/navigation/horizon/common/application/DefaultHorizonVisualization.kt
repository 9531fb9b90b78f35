/*
 * Routes horizon snapshots from navigation into three map visualizations (safety locations,
 * traffic signs and traffic lights), all held by a shared context object. displayHorizonSnapshot
 * reads the snapshot's main path, turns the matching elements into models with their geometry and
 * hands each list to its visualization. Safety locations are processed whenever a supported type
 * is requested, while lights and signs also depend on a feature toggle. The unit system and
 * navigation state are cached here and passed to the sub-visualizations only when they change.
 * clear, replaceMap and close reach all three in the same order, and replaceMap is refused once
 * close has run.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.common.application

import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.navigation.featuretoggle.HorizonVisualizationFeature
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationStyle
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain.SafetyLocationModel
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.TrafficLightVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain.TrafficLightModel
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.TrafficSignVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain.TrafficSignModel
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElement
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElement
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElement
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElementType

/**
 * Default horizon visualization which controls multiple visualizations of Horizon optional features
 *
 * @param tomtomMap The map to add and manage the visual elements on.
 * @param style The style to apply to safety location visual elements.
 * @param unitSystem The unit system to be used for the text.
 * @param navigationState The state of navigation to the map.
 * @param useGeoJsonStyle Whether to use GeoJson style.
 * @param horizonVisualizationContext The container of the horizon visualizations.
 */
public class DefaultHorizonVisualization internal constructor(
    tomtomMap: TomTomMap,
    style: SafetyLocationStyle,
    unitSystem: UnitSystem,
    navigationState: NavigationState,
    private val useGeoJsonStyle: Boolean = false,
    horizonVisualizationContext: DefaultHorizonVisualizationContext = DefaultHorizonVisualizationContext(
        tomtomMap = tomtomMap,
        useGeoJson = useGeoJsonStyle,
        safetyLocationStyle = style,
    ),
) : HorizonVisualization {

    /**
     * Owns the three sub-visualizations. The public properties and the methods below act on these
     * same instances, so the objects callers reach through the properties are the ones being
     * updated.
     */
    private val context = horizonVisualizationContext

    private var map: TomTomMap = tomtomMap
    /**
     * Cached together with navigationState so that update calls can skip unchanged values, and so
     * that safety location elements are added with the current settings.
     */
    private var unitSystem: UnitSystem = unitSystem
    private var navigationState: NavigationState = navigationState
    /**
     * Set only by close. Once it is true, replaceMap refuses to run and close returns early, so
     * repeated close calls do nothing.
     */
    private var closed = false

    /**
     * @property safetyLocation The safety location visualization.
     */
    public override val safetyLocation: SafetyLocationVisualization
        get() = context.defaultSafetyLocation

    /**
     * @property trafficSign The traffic stops visualization.
     */
    public override val trafficSign: TrafficSignVisualization
        get() = context.defaultTrafficSign

    /**
     * @property trafficLight The traffic light visualization.
     */
    public override val trafficLight: TrafficLightVisualization
        get() = context.defaultTrafficLight

    /**
     * Updates the current unit system and rebuilds all the associated text.
     *
     * @param unitSystem The new unit system.
     */
    public fun updateUnitSystem(unitSystem: UnitSystem) {
        // Only the safety location visualization receives the new unit system, together with the
        // cached navigation state. An equal value skips the rebuild.
        if (this.unitSystem != unitSystem) {
            this.unitSystem = unitSystem
            context.defaultSafetyLocation.updateUnitSystem(
                unitSystem,
                navigationState,
            )
        }
    }

    /**
     * Updates the current navigation state.
     *
     * @param navigationState The new state of navigation.
     */
    public fun updateNavigationState(navigationState: NavigationState) {
        // An equal state is ignored. Traffic signs and lights always receive the new state, while
        // safety locations are refreshed through updateUnitSystem only in GeoJson mode, with the
        // unit system unchanged.
        if (this.navigationState != navigationState) {
            this.navigationState = navigationState
            if (useGeoJsonStyle) {
                context.defaultSafetyLocation.updateUnitSystem(unitSystem, navigationState)
            }
            context.defaultTrafficSign.updateNavigationState(navigationState)
            context.defaultTrafficLight.updateNavigationState(navigationState)
        }
    }

    /**
     * Displays the [HorizonSnapshot] on the map.
     *
     * @param options The [HorizonOptions] used to create the [HorizonSnapshot].
     * @param snapshot The [HorizonSnapshot] to display on the map.
     */
    public fun displayHorizonSnapshot(
        options: HorizonOptions,
        snapshot: HorizonSnapshot,
    ) {
        // The first branch runs if at least one requested element type is supported, so options
        // listing both safety locations and streets still go through it. Otherwise, including when
        // the type list is empty, only a warning is logged and nothing is drawn.
        when {
            options.elementTypes.any { it in DEFAULT_HORIZON_ELEMENTS_TYPES } -> {
                // Safety locations are processed without checking the feature toggle. A snapshot
                // with no main path adds nothing.
                snapshot.mainPath()?.let {
                    it.getElements(SafetyLocationElementType)?.let { safetyLocationElements ->
                        if (safetyLocationElements.isEmpty()) {
                            // An empty list is only logged, so addElements is not called and this
                            // call leaves already added elements untouched.
                            Logger.d(TAG) {
                                "No safety locations elements in the main path " +
                                    "with id=${snapshot.mainPath()?.pathId}"
                            }
                        } else {
                            // Each element is paired with its geometry from the snapshot.
                            // addElements receives the whole list along with the cached navigation
                            // state and unit system.
                            safetyLocationElements.filterIsInstance<SafetyLocationElement>()
                                .map { element ->
                                    SafetyLocationModel(
                                        safetyLocationElement = element,
                                        geometry = snapshot.elementGeometry(element),
                                    )
                                }.also {
                                    context.defaultSafetyLocation.addElements(
                                        it,
                                        navigationState,
                                        unitSystem,
                                    )
                                }
                        }
                    }
                }

                // Traffic lights and traffic signs are handled only while the horizon feature
                // toggle is enabled. HorizonVisualizationFeature.default() returns true.
                if (FeatureToggleController.isEnabled(HorizonVisualizationFeature)) {
                    snapshot.mainPath()?.let {
                        // Keying street elements by start offset lets each traffic light take the
                        // intersection name of a street element that starts at exactly the same
                        // offset. If two streets share an offset, associateBy keeps the last one.
                        val streetsElements = it.getElements(StreetElementType)
                            .filterIsInstance<StreetElement>()
                            .associateBy { element -> element.startOffset }

                        // Each light is paired with its matching street, or with null. For
                        // example, a light at offset 500 with no street starting at 500 gets a
                        // null name. takeIf turns an empty list into null after logging, so
                        // updateTrafficLights is skipped.
                        it.getElements(TrafficLightElementType)
                            .filterIsInstance<TrafficLightElement>()
                            .map { element ->
                                element to streetsElements[element.startOffset]
                            }
                            .takeIf { lightElements ->
                                lightElements.isEmpty().also { empty ->
                                    if (empty) {
                                        Logger.d(TAG) {
                                            "No traffic light elements in the main path " +
                                                "with id=${it.pathId}"
                                        }
                                    }
                                }.not()
                            }
                            ?.let { lightElements ->
                                val isHorizontal = context.defaultTrafficLight
                                    .isHorizontalTrafficLight(snapshot)
                                // isHorizontal is computed once per snapshot and shared by every
                                // model. mapNotNull drops lights whose geometry is empty, and the
                                // first geometry point becomes the light's position.
                                lightElements.mapNotNull { (trafficElement, streetElement) ->
                                    val geometry = snapshot.elementGeometry(trafficElement)
                                    geometry.takeIf { list -> list.isNotEmpty() }?.let { list ->
                                        TrafficLightModel(
                                            trafficLightElement = trafficElement,
                                            position = list.first(),
                                            isHorizontal = isHorizontal,
                                            name = streetElement?.intersectionName,
                                        )
                                    }
                                }.also { models ->
                                    context.defaultTrafficLight.updateTrafficLights(models)
                                }
                            }
                    }
                    // The emptiness check runs before the Stop filter. A non-empty list with no
                    // Stop signs therefore still calls updateTrafficSigns with an empty list,
                    // while an empty list from the path is only logged.
                    snapshot.mainPath()?.let {
                        it.getElements(
                            TrafficSignElementType,
                        )?.let { trafficSignElements ->
                            if (trafficSignElements.isEmpty()) {
                                Logger.d(TAG) {
                                    "No traffic signs elements in the main path " +
                                        "with id=${snapshot.mainPath()?.pathId}"
                                }
                            } else {
                                // Only signs in the Stop category become models, each with its
                                // geometry from the snapshot.
                                trafficSignElements.filterIsInstance<TrafficSignElement>()
                                    .filter { element ->
                                        element.category == TrafficSignCategory.Stop
                                    }.map { element ->
                                        TrafficSignModel(
                                            trafficSignElement = element,
                                            geometry = snapshot.elementGeometry(element),
                                        )
                                    }.also {
                                        context.defaultTrafficSign.updateTrafficSigns(it)
                                    }
                            }
                        }
                    }
                }
            }

            else -> {
                // In this branch every requested type is unsupported, so the filtered list equals
                // options.elementTypes, and it is empty when no types were requested.
                val notSupportedHorizonElementTypes = options.elementTypes.filterNot {
                    it in DEFAULT_HORIZON_ELEMENTS_TYPES
                }
                Logger.w(TAG) {
                    "The horizon listeners are not configured with following " +
                        "elements=$notSupportedHorizonElementTypes."
                }
            }
        }
    }

    /**
     * Clears all current visualization elements from the map.
     */
    public fun clear() {
        // Clears the three visualizations in turn, without checking closed.
        context.defaultSafetyLocation.clear()
        context.defaultTrafficSign.clear()
        context.defaultTrafficLight.clear()
    }

    /**
     * Replaces current [TomTomMap] with a new one.
     */
    public fun replaceMap(tomTomMap: TomTomMap) {
        // The log is written before the check, so a call after close logs and then throws
        // IllegalStateException without touching the sub-visualizations.
        Logger.i(TAG) { "Replacing current map." }
        check(closed.not()) { "Instance has been closed." }
        map = tomTomMap
        // The new map goes to all three visualizations, in the same order as in clear and close.
        context.defaultSafetyLocation.replaceMap(map)
        context.defaultTrafficSign.replaceMap(map)
        context.defaultTrafficLight.replaceMap(map)
    }

    /**
     * Closes the current manager, cleans up the visualization and related resources.
     */
    public fun close() {
        // A second close returns here, so each sub-visualization is closed at most once. closed is
        // set only after all three close calls return.
        if (closed) {
            return
        }
        context.defaultSafetyLocation.close()
        context.defaultTrafficSign.close()
        context.defaultTrafficLight.close()
        closed = true
    }

    private companion object {
        /**
         * Class reference passed as the tag to every Logger call in this class.
         */
        val TAG = DefaultHorizonVisualization::class

        /**
         * The element types this class can draw. Requested types outside this list are named in
         * displayHorizonSnapshot's warning when none of the requested types match.
         */
        val DEFAULT_HORIZON_ELEMENTS_TYPES = listOf(
            SafetyLocationElementType,
            TrafficSignElementType,
            TrafficLightElementType,
        )
    }
}
