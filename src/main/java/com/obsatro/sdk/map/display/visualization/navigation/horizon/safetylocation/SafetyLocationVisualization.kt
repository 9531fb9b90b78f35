package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation

import com.obsatro.sdk.safetylocations.model.SafetyLocationType

/**
 * Provides operations related to Safety Locations visualization on the map.
 */
interface SafetyLocationVisualization {
    /**
     * Specifies how many safety locations to show.
     *
     * @param safetyLocationCountOption The number of safety locations to show on the route.
     */
    fun setSafetyLocationsCountOption(safetyLocationCountOption: SafetyLocationCountOptions)

    /**
     * Hides safety locations of the specified safety location types.
     *
     * @param hiddenSafetyLocations Set of hidden [SafetyLocationType].
     */
    fun hideSafetyLocations(hiddenSafetyLocations: Set<SafetyLocationType>)

    /**
     * Adds a listener to be notified when safety locations are clicked.
     *
     * @param listener The listener to be added.
     */
    fun addSafetyLocationClickedListener(listener: SafetyLocationClickedListener)

    /**
     * Removes a safety location clicked listener.
     *
     * @param listener The listener to be removed.
     */
    fun removeSafetyLocationClickedListener(listener: SafetyLocationClickedListener)
}
