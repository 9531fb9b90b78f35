package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Reads the route line progress at call time and keeps nothing between calls.
 */
internal class ZoomStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<RouteLineProgress> {
    override fun invoke() = viewModel.guidanceLiveData.routeProgress
}
