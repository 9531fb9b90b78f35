package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.Padding

/**
 * The state of the map view kept by [MapDisplayClientFacade]: how far initialization has got, and
 * the last requested frame rate and padding.
 */
internal data class MapViewState(
    val initializationState: InitializationState,
    val frameRate: Int,
    val padding: Padding,
)
