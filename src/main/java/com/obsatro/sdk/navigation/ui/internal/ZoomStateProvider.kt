package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads zoomState at call time and keeps nothing between calls.
 */
internal class ZoomStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.zoomState
}
