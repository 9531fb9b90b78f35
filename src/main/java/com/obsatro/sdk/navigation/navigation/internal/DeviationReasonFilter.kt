/*
 * Predicate that accepts a replanning reason only when it is a Deviation; all other reasons yield
 * false.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.RouteReplanningReason

internal object DeviationReasonFilter :
    (RouteReplanningReason) -> Boolean {
    override fun invoke(reason: RouteReplanningReason) =
        reason is RouteReplanningReason.Deviation
}
