/*
 * Shows and hides a panel container by animating its opacity and vertical offset, then fixing the
 * final state in animation listeners. Showing fades the view in and, unless suppressed, schedules
 * a hide after a five-second delay. Hiding fades the view out while sliding it down by its own
 * height, and the view ends up GONE. The companion's apply methods set the end states that the
 * listeners use.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.view.View
import android.view.ViewGroup
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PanelVisibilityController(val view: ViewGroup) {

    /**
     * Only a visible panel is hidden, and then with no delay; a GONE or INVISIBLE panel is left as
     * it is.
     */
    fun hide() {
        if (view.visibility == View.VISIBLE) {
            hideAnimated(view, Duration.ZERO)
        }
    }

    companion object {
        private val animationDuration: Duration = 400L.toDuration(DurationUnit.MILLISECONDS)
        val autoHideDelay: Duration = 5L.toDuration(DurationUnit.SECONDS)

        fun applyVisibleState(controller: PanelVisibilityController, container: ViewGroup) {
            container.alpha = 1f
            container.translationY = 0f
            container.visibility = View.VISIBLE
        }

        fun applyHiddenState(controller: PanelVisibilityController, container: ViewGroup) {
            container.alpha = 0f
            container.translationY = container.height.toFloat()
            container.visibility = View.GONE
        }

        /**
         * Only a GONE or INVISIBLE panel is animated in. With flags 1 the panel stays shown; with
         * flags 0 it hides again after five seconds.
         */
        fun showAnimated(controller: PanelVisibilityController, flags: Int) {
            // Bit 0 of flags suppresses hiding the panel again after the delay.
            val autoHide = (flags and 1) == 0
            val hideDelay = autoHideDelay
            if (controller.view.visibility == View.GONE ||
                controller.view.visibility == View.INVISIBLE
            ) {
                val view = controller.view
                view.visibility = View.VISIBLE
                view.alpha = 0f
                view.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(animationDuration.inWholeMilliseconds)
                    .setListener(
                        AutoHideAnimatorListener(controller, view, autoHide = autoHide, autoHideDelay = hideDelay),
                    )
            }
        }
    }

    fun hideAnimated(view: ViewGroup, delay: Duration) {
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .translationY(view.height.toFloat())
            .setDuration(animationDuration.inWholeMilliseconds)
            .setStartDelay(delay.inWholeMilliseconds)
            .setListener(HideAnimatorListener(this, view))
    }
}
