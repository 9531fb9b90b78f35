package com.obsatro.sdk.navigation.ui.internal

class RouteProgressProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Returns the owner's latest routeProgress each time it is invoked. Nothing is cached.
     */
    override fun invoke() = owner.guidanceLiveData.routeProgress
}
