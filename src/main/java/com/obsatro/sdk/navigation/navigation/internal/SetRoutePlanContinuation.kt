/*
 * Suspends while writing, through the owner's session controller, an update that activates the
 * given route plan.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RoutePlan

internal class SetRoutePlanContinuation(private val owner: NavigationSessionManager, private val routePlan: RoutePlan) {
    suspend operator fun invoke() = owner.sessionController.write(ActivateRoutePlanUpdate(owner, routePlan))
}
