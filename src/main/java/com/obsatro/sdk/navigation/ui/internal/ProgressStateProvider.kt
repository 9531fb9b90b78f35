package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.navigation.guidance.InstructionPhase

/**
 * Reads the instruction phase at call time, so the value is never stale.
 */
internal class ProgressStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<InstructionPhase?> {
    override fun invoke() = viewModel.guidanceLiveData.instructionPhase
}
