/*
 * Event carrying a clicked marker, with value equality: two events are equal when their markers
 * are equal, and the hash is the marker's hash, so equal events hash alike.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.marker.domain.MarkerEvent

internal class MarkerClickedEvent(val marker: Marker) : MarkerEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MarkerClickedEvent)
            return false
        if (marker != other.marker)
            return false
        return true
    }

    override fun hashCode(): Int {
        return marker.hashCode()
    }

    override fun toString(): String {
        return "MarkerClicked(marker=$marker)"
    }
}
