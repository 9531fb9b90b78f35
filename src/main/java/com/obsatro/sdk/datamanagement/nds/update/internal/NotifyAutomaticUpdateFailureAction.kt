/*
 * Converts errorCode to a map update error and passes it to each automatic update failure listener
 * held by the native update listener, converting once per listener.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.NativeUpdateListener
import com.obsatro.sdk.datamanagement.nds.update.toMapUpdateError

internal class NotifyAutomaticUpdateFailureAction(
    private val nativeUpdateListener: NativeUpdateListener,
    private val errorCode: Int,
) : () -> Unit {
    override fun invoke() {
        nativeUpdateListener.automaticMapUpdateFailureListeners.forEach {
            it.onAutomaticUpdateFailure(errorCode.toMapUpdateError())
        }
    }
}
