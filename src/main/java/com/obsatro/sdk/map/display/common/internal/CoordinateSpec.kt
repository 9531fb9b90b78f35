package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint

/**
 * Moves a marker to [coordinate].
 */
internal class CoordinateSpec(val coordinate: GeoPoint) : MarkerUpdate
