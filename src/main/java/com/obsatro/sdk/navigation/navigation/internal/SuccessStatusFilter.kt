/*
 * Predicate that accepts a replanning status only when it is a Success; all other statuses yield
 * false.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RouteReplanningStatus

internal object SuccessStatusFilter :
    (RouteReplanningStatus) -> Boolean {
    override fun invoke(status: RouteReplanningStatus) =
        status is RouteReplanningStatus.Success
}
