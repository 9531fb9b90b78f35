package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.quantity.Distance

/**
 * Each call reads the remaining distance again and holds no copy.
 */
internal class GuidanceStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<Distance> {
    override fun invoke() = viewModel.guidanceLiveData.remainingDistance
}
