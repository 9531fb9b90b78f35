package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Reads the sound-enabled flag at call time and keeps nothing between calls.
 */
internal class ThemeStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<Boolean> {
    override fun invoke() = viewModel.guidanceLiveData.soundEnabled
}
