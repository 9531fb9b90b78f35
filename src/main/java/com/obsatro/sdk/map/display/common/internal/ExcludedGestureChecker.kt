package com.obsatro.sdk.map.display.common.internal

import android.view.View
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.gesture.ProgressiveGestureDetector

/**
 * Decides whether a kind of gesture may act on the map. A gesture is excluded while any of the
 * views registered for its type is shown, for example a panel laid over the map.
 */
internal class ExcludedGestureChecker {
    val exclusionsByType: MutableMap<GestureType, Set<View>> = mutableMapOf()

    /**
     * The detectors whose gestures this checker rules on.
     */
    var detectors: List<ProgressiveGestureDetector> = emptyList()

    fun isExcluded(type: GestureType): Boolean = exclusionsByType[type].orEmpty().any { it.isShown }

    fun isAllowed(type: GestureType): Boolean = !isExcluded(type)
}
