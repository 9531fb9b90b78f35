package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.ReplannedRoute

/**
 * Represents a pending replanned route that has not yet been applied.
 * @property replannedRoute The replanned route that is pending to be applied.
 * @property routeAppliedReason The reason for applying the replanned route.
 */
internal data class PendingReplannedRoute(
    val replannedRoute: ReplannedRoute,
    val routeAppliedReason: LaneChangeMode,
)
