package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.sdk.routing.route.Route

/**
 * Represents a failure during the route merging process, containing the original route, replanned route, and failure reason.
 *
 * @property originalRoute The original route.
 * @property replannedRoute The replanned route that failed to merge.
 * @property failureReason The reason for the failure.
 */
public class RouteMergingFailure(
    public val originalRoute: Route,
    public val replannedRoute: Route,
    public val failureReason: RouteMergingFailureReason,
)
