package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call returns the live waypointState.
 */
internal class WaypointStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.waypointState
}
