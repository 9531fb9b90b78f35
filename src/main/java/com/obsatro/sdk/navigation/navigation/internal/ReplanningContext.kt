/*
 * Bundles the replanning engine and session controller, capturing the deviation flag once, from a
 * trip snapshot that must be present.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine

internal class ReplanningContext(
    val replanningEngine: RouteReplanningEngine,
    val sessionController: NavigationSessionController,
) {
    internal val hasDeviated = sessionController.getSnapshot().tripSnapshot!!.hasDeviated
}
