package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot

/**
 * Reads the navigation resume snapshot fresh on each call.
 */
internal class SettingsStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<NavigationResumeSnapshot?> {
    override fun invoke() = viewModel.routeLiveData.liveData
}
