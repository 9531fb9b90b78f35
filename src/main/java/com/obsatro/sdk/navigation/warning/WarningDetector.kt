package com.obsatro.sdk.navigation.warning

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonResult

/**
 * Interface for detecting warnings during navigation.
 */
internal fun interface WarningDetector {
    /**
     * Detects warnings based on the current navigation snapshot and route horizon.
     */
    fun detect(navigationSnapshot: NavigationSnapshot, horizonResults: List<HorizonResult>): Warning?
}
