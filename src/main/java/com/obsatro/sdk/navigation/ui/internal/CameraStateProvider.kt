package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call returns the current cameraState and caches nothing.
 */
internal class CameraStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.cameraState
}
