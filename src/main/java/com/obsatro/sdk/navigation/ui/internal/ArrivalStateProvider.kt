package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Reads the next street name on each call and caches nothing.
 */
internal class ArrivalStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<String> {
    override fun invoke() = viewModel.guidanceLiveData.nextStreetName
}
