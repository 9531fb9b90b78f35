package com.obsatro.sdk.navigation.ui.view.guidance

import com.obsatro.sdk.common.android.ui.ViewBoundaries

/**
 * Told the on-screen boundaries of the guidance view each time its size changes.
 */
public fun interface GuidanceViewBoundariesChangeListener {
    /**
     * @param viewBoundaries The new boundaries of the guidance view, in screen coordinates.
     */
    public fun onViewBoundariesChange(viewBoundaries: ViewBoundaries)
}
