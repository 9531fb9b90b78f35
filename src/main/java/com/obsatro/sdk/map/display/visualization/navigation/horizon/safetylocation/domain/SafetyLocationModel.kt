/*
 * Bundles a horizon safety location element with the geo points that form its geometry, ready for
 * drawing.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement

internal class SafetyLocationModel(
    val safetyLocationElement: SafetyLocationElement,
    val geometry: List<GeoPoint>
)
