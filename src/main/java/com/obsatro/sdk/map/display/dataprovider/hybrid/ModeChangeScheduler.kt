package com.obsatro.sdk.map.display.dataprovider.hybrid

import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.CheckForModeChangeAction
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.NotifyCurrentModeAction
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs the mode checks and notifications of a hybrid data provider off the calling thread, a short
 * while after they are asked for. Checks asked for in quick succession run once.
 */
internal class ModeChangeScheduler private constructor(
    val modeContext: TileHybridDataProviderModeContext,
    private val newMode: () -> HybridMode,
    val lock: Any,
) : AutoCloseable {

    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName("ModeChangeScheduler"))
    private var pendingCheck: Job? = null

    /**
     * The mode the hybrid data provider should use now.
     */
    fun getNewMode(): HybridMode = newMode()

    fun scheduleNotifyCurrentMode() {
        scope.launch { NotifyCurrentModeAction(this@ModeChangeScheduler).execute() }
    }

    /**
     * Replaces a check that has not run yet.
     */
    fun scheduleCheckForModeChange() {
        synchronized(lock) {
            pendingCheck?.cancel()
            pendingCheck = scope.launch { CheckForModeChangeAction(this@ModeChangeScheduler).execute() }
        }
    }

    override fun close() {
        scope.cancel()
    }

    companion object {
        val DELAY_TO_CHECK_FOR_MODE_CHANGE = 500.milliseconds
        val DELAY_TO_NOTIFY_CURRENT_MODE = 100.milliseconds

        fun create(
            modeContext: TileHybridDataProviderModeContext,
            newMode: () -> HybridMode,
            lock: Any,
        ): ModeChangeScheduler = ModeChangeScheduler(modeContext, newMode, lock)
    }
}
