package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call returns the current voiceState and caches nothing.
 */
internal class VoiceStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.voiceState
}
