/*
 * Keeps the map's markers and polylines in step with successive snapshots of upcoming safety
 * locations. `addElements` compares each snapshot with the held holders by element and geometry.
 * It draws entries that are new and removes entries that have gone. `updateVisibility` then shows
 * or hides every holder by hidden type, by count limit and by lane-level state. Listeners on the
 * map send marker clicks back to the matching safety location and turn lane-level changes into a
 * visibility pass. Most mutators throw `IllegalStateException` once `close` has run.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.application

import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerClickListener
import com.obsatro.sdk.map.display.route.LaneLevelVisibilityListener
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationClickedListener
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationCountOptions
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationStyle
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain.SafetyLocationHolder
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain.SafetyLocationModel
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain.SafetyLocationPrimitives
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationType

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.min

internal class DefaultSafetyLocationVisualization(
    tomtomMap: TomTomMap,
    private val style: SafetyLocationStyle,
    private val useGeoJsonStyle: Boolean = false
) : SafetyLocationVisualization {
    /**
     * Mutable so `replaceMap` can switch it; `createMarker` and the polyline calls always draw on
     * whichever map is current at that moment.
     */
    private var map: TomTomMap = tomtomMap
    private var closed = false
    /**
     * Changed only by the lane-level listener; it starts false, so zones are shown until the map
     * reports lane level visible.
     */
    private var laneLevelVisible: Boolean = false

    /**
     * Order is the order in which snapshot entries were first drawn, and the count limit in
     * `updateVisibility` keeps the earliest ones visible, so this order decides which locations
     * survive a limit.
     */
    internal val elements = arrayListOf<SafetyLocationHolder>()
    /**
     * `All` means no limit until `setSafetyLocationsCountOption` changes it.
     */
    private var countOptions: SafetyLocationCountOptions = SafetyLocationCountOptions.All
    private var hiddenSafetyLocations: Set<SafetyLocationType> = emptySet()
    /**
     * A copy-on-write set lets a listener add or remove listeners while a click is being
     * dispatched, without disturbing the iteration.
     */
    private val clickedListeners = CopyOnWriteArraySet<SafetyLocationClickedListener>()
    /**
     * Scans holders in order and uses the first whose primitives contain the clicked marker;
     * clicks on markers that belong to no holder notify nobody.
     */
    private val markerClickListener = MarkerClickListener { marker ->
        Logger.d(TAG) { "Marker is clicked, marker id: ${marker.id}." }
        elements.firstOrNull { holder -> holder.safetyLocationPrimitives.contain(marker) }?.apply {
            val element = safetyLocationModel.safetyLocationElement.safetyLocation
            clickedListeners.forEach { it.onSafetyLocationClicked(element, marker) }
        }
    }
    /**
     * Each callback flips the flag and reruns the full visibility pass, so zones appear or vanish
     * at once.
     */
    private val laneLevelVisibilityListener = object : LaneLevelVisibilityListener {
        override fun onLaneLevelHidden() {
            laneLevelVisible = false
            updateVisibility()
        }

        override fun onLaneLevelVisible() {
            laneLevelVisible = true
            updateVisibility()
        }
    }

    /**
     * Both listeners go on the initial map; `close` later removes them from whatever map is
     * current.
     */
    init {
        map.addMarkerClickListener(markerClickListener)
        map.addLaneLevelVisibilityListener(laneLevelVisibilityListener)
    }

    /**
     * An entry's identity is the pair of element and geometry, so the same element with new
     * geometry is removed and drawn again as a new holder.
     */
    fun addElements(
        newSnapshotElements: List<SafetyLocationModel>,
        navigationState: NavigationState,
        unitSystem: UnitSystem
    ) {
        Logger.v(TAG) { "Adding safety location elements:$newSnapshotElements, navigation state:$navigationState, unit system:$unitSystem." }
        check(!closed) { "Instance has been closed." }
        // Computed before anything is added, so holders created in this call can never be selected
        // for removal.
        val holdersToRemove = elements.filter { holder ->
            newSnapshotElements.none { item ->
                item.safetyLocationElement == holder.safetyLocationModel.safetyLocationElement
                    && item.geometry == holder.safetyLocationModel.geometry
            }
        }

        newSnapshotElements.forEach { newElement ->
            if (elements.map { it.safetyLocationModel }
                    .none { it.geometry == newElement.geometry && it.safetyLocationElement == newElement.safetyLocationElement }) {
                Logger.i(TAG) {
                    "Adding safety location element," +
                        "  id=${newElement.safetyLocationElement.id}," +
                        " pathId=${newElement.safetyLocationElement.pathId}," +
                        "  type=${newElement.safetyLocationElement.safetyLocation.type}," +
                        "  startOffset=${newElement.safetyLocationElement.startOffset}," +
                        "  endOffset=${newElement.safetyLocationElement.endOffset}," +
                        " geometry size=${newElement.geometry.size}."
                }
                val safetyLocation = newElement.safetyLocationElement.safetyLocation
                // Zones need more than two points to be drawn.
                if (newElement.geometry.isNotEmpty() && (!safetyLocation.isZone || newElement.geometry.size > 2)) {
                    val holder = SafetyLocationPrimitives()
                    // May be null when the style hides markers and GeoJSON styling is off; the
                    // holder is still stored.
                    holder.startMarker =
                        createMarker(safetyLocation, newElement.geometry, true, navigationState, unitSystem)

                    // Only zones get an end marker and a polyline; point locations carry just the
                    // start marker.
                    if (safetyLocation.isZone) {
                        holder.endMarker =
                            createMarker(safetyLocation, newElement.geometry, false, navigationState, unitSystem)
                        val geometry = newElement.geometry

                        // The GeoJSON path builds options from the navigation state, while the
                        // other path takes them from `style`.
                        holder.line = if (useGeoJsonStyle) {
                            map.addPolyline(createGeoJsonPolylineOptions(safetyLocation, geometry, navigationState))
                        } else {
                            map.addPolyline(createPolylineOptions(safetyLocation, geometry, style))
                        }
                    }
                    elements.add(SafetyLocationHolder(newElement, holder))
                }
            } else {
                Logger.v(TAG) { "Safety location element with id=${newElement.safetyLocationElement.id} already exists." }
            }
        }
        // This pass still counts the stale holders removed below toward the count limit; the final
        // visibility comes from the second call after removal.
        updateVisibility()

        holdersToRemove.forEach { elementToRemove ->
            Logger.i(TAG) { "Removing safety location element = ${elementToRemove.safetyLocationModel.safetyLocationElement}, id=${elementToRemove.safetyLocationModel.safetyLocationElement.id}." }
            // The primitives are removed from the map before the holder is dropped, since
            // afterwards nothing here refers to them.
            elementToRemove.safetyLocationPrimitives.remove()
            elements.remove(elementToRemove)
        }
        updateVisibility()
    }

    override fun addSafetyLocationClickedListener(listener: SafetyLocationClickedListener) {
        Logger.d(TAG) { "Adding SafetyLocationClickedListener." }
        clickedListeners.addOrThrow(listener)
    }

    /**
     * Hidden types and the count option are kept and still apply to later snapshots.
     */
    fun clear() {
        Logger.i(TAG) { "Clearing safety location elements." }
        check(!closed) { "Instance has been closed." }
        elements.forEach { it.safetyLocationPrimitives.remove() }
        elements.clear()
    }

    /**
     * Calling it again does nothing; `clear` runs before `closed` is set because its own check
     * would throw afterwards.
     */
    fun close() {
        if (closed) {
            return
        }

        clear()
        map.removeLaneLevelVisibilityListener(laneLevelVisibilityListener)
        map.removeMarkerClickListener(markerClickListener)
        closed = true
    }

    /**
     * The given set replaces the previous one rather than merging with it. The loop shows or hides
     * by type only, leaving the count limit and lane-level rule to the next `updateVisibility`
     * call.
     */
    override fun hideSafetyLocations(hiddenSafetyLocations: Set<SafetyLocationType>) {
        check(!closed) { "Instance has been closed." }
        Logger.d(TAG) { "Hiding safety locations: $hiddenSafetyLocations." }
        this.hiddenSafetyLocations = hiddenSafetyLocations
        elements.forEach { holder ->
            if (this.hiddenSafetyLocations.contains(holder.safetyLocationModel.safetyLocationElement.safetyLocation.type)) {
                holder.safetyLocationPrimitives.hide()
            } else {
                holder.safetyLocationPrimitives.show()
            }
        }
    }

    override fun removeSafetyLocationClickedListener(listener: SafetyLocationClickedListener) {
        Logger.d(TAG) { "Removing SafetyLocationClickedListener." }
        clickedListeners.remove(listener)
    }

    /**
     * Later markers and polylines go to the new map; holders already drawn are not moved or
     * redrawn.
     */
    fun replaceMap(map: TomTomMap) {
        Logger.i(TAG) { "Replacing current map." }
        check(!closed) { "Instance has been closed." }
        this.map = map
        map.addMarkerClickListener(markerClickListener)
        this.map.addLaneLevelVisibilityListener(laneLevelVisibilityListener)
    }

    override fun setSafetyLocationsCountOption(safetyLocationCountOption: SafetyLocationCountOptions) {
        Logger.d(TAG) { "Setting the safety locations count option: $safetyLocationCountOption." }
        check(!closed) { "Instance has been closed." }
        this.countOptions = safetyLocationCountOption
        updateVisibility()
    }

    /**
     * Only start markers are recreated with the new unit system; end markers and polylines are
     * left as they are, and no visibility pass follows.
     */
    fun updateUnitSystem(
        newUnit: UnitSystem,
        navigationState: NavigationState
    ) {
        Logger.i(TAG) { "Updating the unit system to:$newUnit, navigation state:$navigationState." }
        elements.forEach { primitives ->
            primitives.safetyLocationPrimitives.startMarker?.remove()
            primitives.safetyLocationPrimitives.startMarker = createMarker(
                location = primitives.safetyLocationModel.safetyLocationElement.safetyLocation,
                geometry = primitives.safetyLocationModel.geometry,
                isStart = true,
                navigationState = navigationState,
                unitSystem = newUnit
            )
        }
    }

    /**
     * GeoJSON styling wins over `style.areMarkersVisible`, so null comes back only on the style
     * path with markers turned off.
     */
    private fun createMarker(
        location: SafetyLocation,
        geometry: List<GeoPoint>,
        isStart: Boolean,
        navigationState: NavigationState,
        unitSystem: UnitSystem
    ): Marker? = when {
        useGeoJsonStyle -> map.addMarker(
            createGeoJsonMarkerOption(
                safetyLocation = location,
                geometry = geometry,
                isStartMarker = isStart,
                navigationState = navigationState,
                unitSystem = unitSystem
            )
        )

        !style.areMarkersVisible -> null
        else -> map.addMarker(
            createMarkerOption(
                safetyLocation = location,
                geometry = geometry,
                style = style,
                isStartMarker = isStart,
                unitSystem = unitSystem
            )
        )
    }

    /**
     * Hides filtered-out types and holders beyond the count option; while lane level is visible,
     * safety zones are hidden as well.
     */
    private fun updateVisibility() {
        // Holders are split by the hidden-type filter first, so filtered holders never use up
        // slots in the count limit.
        val hiddenHolders = mutableListOf<SafetyLocationHolder>()
        val visibleHolders = mutableListOf<SafetyLocationHolder>()
        elements.forEach { holder ->
            if (hiddenSafetyLocations.contains(holder.safetyLocationModel.safetyLocationElement.safetyLocation.type)) {
                hiddenHolders.add(holder)
            } else {
                visibleHolders.add(holder)
            }
        }
        hiddenHolders.forEach { it.safetyLocationPrimitives.hide() }
        // Example: with 5 visible holders and a limit of 3, this is 3, so holders 3 and 4 are
        // hidden and 0 to 2 may be shown; a limit of 10 gives 5 through `min`.
        val firstHiddenIndex = when (val option = countOptions) {
            is SafetyLocationCountOptions.All -> visibleHolders.size
            is SafetyLocationCountOptions.NumberOfLocations -> min(option.count, visibleHolders.size)
        }
        visibleHolders.subList(firstHiddenIndex, visibleHolders.size).forEach {
            it.safetyLocationPrimitives.hide()
        }
        visibleHolders.subList(0, firstHiddenIndex).forEach {
            // Zone types inside the limit are hidden while lane level is visible, yet they still
            // take up their slots, so fewer than the limit may be shown.
            if (laneLevelVisible && SAFETY_ZONES.contains(it.safetyLocationModel.safetyLocationElement.safetyLocation.type)) {
                it.safetyLocationPrimitives.hide()
            } else {
                it.safetyLocationPrimitives.show()
            }
        }
    }

    private companion object {
        private val TAG = DefaultSafetyLocationVisualization::class
        /**
         * Decides only lane-level hiding; whether a location is drawn as a zone depends on
         * `isZone`, checked when it is added.
         */
        private val SAFETY_ZONES = setOf(
            SafetyLocationType.AverageSpeedZone,
            SafetyLocationType.DangerZone,
            SafetyLocationType.LikelyMobileZone,
            SafetyLocationType.RiskZone,
            SafetyLocationType.SpeedEnforcementZone
        )
    }
}
