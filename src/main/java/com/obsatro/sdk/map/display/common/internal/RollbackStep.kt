package com.obsatro.sdk.map.display.common.internal

/**
 * Runs the undo actions registered during a style load, the last registered first.
 */
internal suspend fun RollbackStep(callbacks: SuspendingCallbackRegistry) {
    callbacks.invokeAll()
}
