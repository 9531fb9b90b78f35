package com.obsatro.sdk.search.common.telemetry.fuzzy.model

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * A circular search area, as reported to telemetry.
 *
 * @property center The center of the circle.
 * @property radius The radius of the circle.
 */
public data class CircleGeoFilter(
    val center: GeoPoint,
    val radius: Distance,
)
