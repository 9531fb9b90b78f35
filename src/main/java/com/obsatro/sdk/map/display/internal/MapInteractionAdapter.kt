/*
 * Reads and writes the engine map's camera operator mode directly and holds no copy, so mode
 * reflects what the map reports.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.CameraOperatorMode
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Selects the engine's camera operator.
 */
internal class MapInteractionAdapter(private val map: Map) {
    val mode: CameraOperatorMode
        get() = map.cameraOperatorMode

    fun select(mode: CameraOperatorMode) {
        map.cameraOperatorMode = mode
    }
}
