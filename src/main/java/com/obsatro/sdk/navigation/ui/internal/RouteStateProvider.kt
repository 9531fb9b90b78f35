package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Each call returns the current deviation flag and holds no copy.
 */
internal class RouteStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<Boolean> {
    override fun invoke() = viewModel.guidanceLiveData.deviation
}
