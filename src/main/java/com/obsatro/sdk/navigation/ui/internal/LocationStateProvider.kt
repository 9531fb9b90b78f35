package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement

/**
 * Each call returns the live announcement and holds no copy.
 */
internal class LocationStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<GuidanceAnnouncement> {
    override fun invoke() = viewModel.guidanceLiveData.announcement
}
