package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.routing.route.section.lane.Lane

/**
 * Reads the lanes on each call rather than capturing it once.
 */
internal class MapStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<List<Lane>> {
    override fun invoke() = viewModel.guidanceLiveData.lanes
}
