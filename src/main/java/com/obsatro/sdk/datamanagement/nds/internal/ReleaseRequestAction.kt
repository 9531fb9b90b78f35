/*
 * Asks one registered listener to give up its read access: running the action logs the request and
 * hands the listener a callback, and when the listener calls it, the sync unlocks that
 * registration and a second message is logged.
 */
package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessSync
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * Adapter that invokes the client release sequence for [registration].
 */
internal class ReleaseRequestAction(
    private val sync: NdsStoreAccessSync,
    private val registration: ListenerRegistration,
) : () -> Unit {
    override fun invoke() {
        requestRelease()
    }

    private fun requestRelease() {
        val level = LogLevel.INFO
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                NdsStoreAccessSync.TAG,
                level,
                "${NdsStoreAccessSync.TAG} - Asking listener '${registration.listener.storeAccessChangedListenerId}' to release access.",
                null,
            )
        }

        // The registration stays locked until the listener calls this callback, however late that
        // is, not merely until this method returns.
        registration.listener.onReadOnlyAccessReleaseRequested { releaseListener(sync, registration) }
    }

    companion object {
        fun releaseListener(sync: NdsStoreAccessSync, registration: ListenerRegistration) {
            // Unlocking comes before the log line, so the "released" message appears only after
            // the sync has dropped the lock.
            sync.unlock(registration)

            val level = LogLevel.INFO
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(
                    NdsStoreAccessSync.TAG,
                    level,
                    "${NdsStoreAccessSync.TAG} - Listener '${registration.listener.storeAccessChangedListenerId}' released access.",
                    null,
                )
            }
        }
    }
}
