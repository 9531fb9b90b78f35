package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.CameraOperatorMode

/**
 * The camera operator of the map changed to [mode].
 */
internal data class MapInteraction(val mode: CameraOperatorMode)
