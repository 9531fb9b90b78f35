/*
 * Function object that returns the view model's instruction LiveData. It reads the property on
 * each call.
 */
package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction

/**
 * Reads the guidance instructions from guidanceLiveData.
 */
internal class ProposalStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<List<GuidanceInstruction>?> {
    /**
     * Returns whatever instance guidanceLiveData holds at call time.
     */
    override fun invoke() = viewModel.guidanceLiveData.instructions
}
