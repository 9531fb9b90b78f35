package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapUpdateExtensions
import com.obsatro.sdk.datamanagement.nds.update.NativeUpdateListener

/**
 * Each registered failure listener gets its own MapUpdateError, converted from errorCode. With no
 * listeners nothing happens.
 */
internal class NotifyAutomaticUpdateFailureAction(
    private val nativeUpdateListener: NativeUpdateListener,
    private val errorCode: Int,
) : () -> Unit {
    override fun invoke() {
        nativeUpdateListener.automaticMapUpdateFailureListeners.forEach {
            it.onAutomaticUpdateFailure(MapUpdateExtensions.toMapUpdateError(errorCode))
        }
    }
}
