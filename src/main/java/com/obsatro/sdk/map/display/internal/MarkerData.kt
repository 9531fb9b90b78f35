/*
 * Pairs a marker's builder with the engine marker built from it, which is null while it is off the
 * layer.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.Marker
import com.obsatro.sdk.maps.display.engine.MarkerBuilder

internal data class MarkerData(val marker: Marker?, val builder: MarkerBuilder) {
    override fun toString(): String = "MichiMarkerData(marker=$marker, builder=$builder)"
}
