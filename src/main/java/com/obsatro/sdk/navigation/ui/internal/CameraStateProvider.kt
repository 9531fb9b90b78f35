package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import kotlin.time.Duration

/**
 * Each call returns the current remaining time and caches nothing.
 */
internal class CameraStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<Duration> {
    override fun invoke() = viewModel.guidanceLiveData.remainingTime
}
