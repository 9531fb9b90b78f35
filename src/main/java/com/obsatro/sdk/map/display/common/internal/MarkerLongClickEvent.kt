/*
 * Marker event carrying the long-pressed marker; equality compares that marker.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.marker.domain.MarkerEvent

internal data class MarkerLongClickEvent(val marker: Marker) : MarkerEvent() {
    override fun toString(): String = "MarkerLongClicked(marker=$marker)"
}
