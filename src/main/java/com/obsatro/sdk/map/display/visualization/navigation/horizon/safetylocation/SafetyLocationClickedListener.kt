package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation

import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.safetylocations.model.SafetyLocation

/**
 * Specify action that should be executed when user clicked on a safety location's marker.
 */
interface SafetyLocationClickedListener {
    /**
     * Called when the safety location marker is clicked.
     *
     * @param safetyLocation The safety location whose marker was clicked.
     * @param marker The marker that was clicked.
     */
    fun onSafetyLocationClicked(safetyLocation: SafetyLocation, marker: Marker)
}
