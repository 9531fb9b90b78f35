package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads soundState on each call and holds no copy.
 */
internal class SoundStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.soundState
}
