/*
 * Records one replan attempt: when it happened, the active route id, and its result.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.routing.route.RouteId

internal data class ReplanAttempt(
    val timestampInMillis: Long,
    val activeRouteId: RouteId,
    val result: Result<*, *>,
)
