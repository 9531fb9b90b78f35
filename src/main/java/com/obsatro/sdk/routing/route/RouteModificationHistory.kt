package com.obsatro.sdk.routing.route

/**
 * Tracks when a route was created and last updated.
 *
 * @property creation The time the route was created.
 * @property lastUpdate The time the route was last updated; the creation time for a route that
 * was never updated.
 */
public data class RouteModificationHistory(
    val creation: RouteTimestamp,
    val lastUpdate: RouteTimestamp = creation,
)
