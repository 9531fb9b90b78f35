/*
 * Suspends for a fixed delay, then has the scheduler's mode context notify the current mode,
 * without taking the scheduler lock.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.ModeChangeScheduler
import kotlinx.coroutines.delay

internal class NotifyCurrentModeAction(private val scheduler: ModeChangeScheduler) {

    suspend fun execute() {
        delay(ModeChangeScheduler.DELAY_TO_NOTIFY_CURRENT_MODE)
        scheduler.modeContext.notifyCurrentMode()
    }
}
