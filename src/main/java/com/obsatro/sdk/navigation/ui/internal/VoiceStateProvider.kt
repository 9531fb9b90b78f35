package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Each call returns the current street name and caches nothing.
 */
internal class VoiceStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<String> {
    override fun invoke() = viewModel.guidanceLiveData.streetName
}
