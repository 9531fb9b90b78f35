/*
 * Predicate that is true for any marker whose id equals that of the marker it was built with.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.marker.domain.Marker

internal class MarkerIdMatcher(private val marker: Marker) : (Marker) -> Boolean {

    override fun invoke(other: Marker): Boolean = other.id == marker.id
}
