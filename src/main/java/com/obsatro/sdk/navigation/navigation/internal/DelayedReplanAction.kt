package com.obsatro.sdk.navigation.navigation.internal

internal class DelayedReplanAction(
    private val owner: NavigationSessionManager,
    private val offset: Long,
) {
    /**
     * Each call sends a new SelectActiveRouteUpdate carrying offset to the owner's session
     * controller.
     */
    suspend operator fun invoke() {
        owner.sessionController.handle(SelectActiveRouteUpdate(owner, offset))
    }
}
