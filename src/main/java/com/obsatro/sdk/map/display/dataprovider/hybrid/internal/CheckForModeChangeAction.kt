/*
 * Suspends for a fixed delay, then has the scheduler's mode context check for a change to the
 * scheduler's new mode.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.ModeChangeScheduler
import kotlinx.coroutines.delay

internal class CheckForModeChangeAction(private val scheduler: ModeChangeScheduler) {

    suspend fun execute() {
        delay(ModeChangeScheduler.DELAY_TO_CHECK_FOR_MODE_CHANGE)
        // The lock is held across both computing the new mode and the check, so both run as one
        // step under it.
        synchronized(scheduler.lock) {
            scheduler.modeContext.checkForModeChange(scheduler.getNewMode())
        }
    }
}
