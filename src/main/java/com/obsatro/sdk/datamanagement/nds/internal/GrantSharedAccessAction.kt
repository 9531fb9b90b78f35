/*
 * Wraps a listener as an action that, when run, logs an INFO message and then grants the listener
 * read-only access, always passing true as its flag.
 */
package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessSync
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * Adapter that grants shared access to [listener].
 */
internal class GrantSharedAccessAction(private val listener: StoreAccessChangedListener) : () -> Unit {
    override fun invoke() {
        val level = LogLevel.INFO
        // The message string is built only when INFO is loggable, so disabled logging skips that
        // work.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                NdsStoreAccessSync.TAG,
                level,
                "${NdsStoreAccessSync.TAG} - Granting shared access to listener '${listener.storeAccessChangedListenerId}'...",
                null,
            )
        }
        listener.onReadOnlyAccessGranted(true)
    }
}
