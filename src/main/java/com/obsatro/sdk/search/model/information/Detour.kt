package com.obsatro.sdk.search.model.information

import com.obsatro.quantity.Distance
import kotlin.time.Duration

/**
 * Detour information of a result found along a route.
 *
 * @property duration Extra travel time the detour to the result takes.
 * @property distance Extra distance the detour to the result takes.
 * @property offset Distance along the route from its start to the point where the detour leaves it.
 */
public data class Detour(
    val duration: Duration,
    val distance: Distance,
    val offset: Distance,
)
