package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Reads the guidance-started flag on each call and holds no copy.
 */
internal class SoundStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<Boolean> {
    override fun invoke() = viewModel.guidanceLiveData.guidanceStarted
}
