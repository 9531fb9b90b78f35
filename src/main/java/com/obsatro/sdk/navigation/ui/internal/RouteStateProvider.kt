package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call returns the current routeState and holds no copy.
 */
internal class RouteStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.routeState
}
