/*
 * Receives automatic map update failures from native code as an integer error. It posts a
 * notification action, built from this object, to a TaskHandler so the registered failure
 * listeners are notified there.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.TaskHandler
import com.obsatro.sdk.datamanagement.nds.update.internal.NotifyAutomaticUpdateFailureAction
import java.util.concurrent.CopyOnWriteArraySet

@AccessedByNative
internal class NativeUpdateListener {
    private val taskHandler: TaskHandler = TaskHandler()
    val automaticMapUpdateFailureListeners: CopyOnWriteArraySet<AutomaticMapUpdateFailureListener> =
        CopyOnWriteArraySet()

    fun onAutomaticUpdateFailed(error: Int) {
        // The raw error code is passed on unchanged.
        taskHandler.post(NotifyAutomaticUpdateFailureAction(this, error))
    }
}
