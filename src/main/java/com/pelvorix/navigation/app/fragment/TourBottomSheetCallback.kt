/*
 * Keeps a MotionLayout animation in step with a bottom sheet by copying the sheet's slide offset
 * into the layout's progress.
 */
package com.pelvorix.navigation.app.fragment

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class TourBottomSheetCallback(
    private val tourBottomSheetMotionLayout: MotionLayout
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Slide offset is 0 when collapsed and 1 when expanded, which matches the start and end of
        // the transition.
        tourBottomSheetMotionLayout.progress = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // no-op
    }
}
