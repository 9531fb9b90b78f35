package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessSync
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * Adapter that invokes the listener access changed callback for listener [registration]
 * with proper logging.
 *
 * @param registration The [ListenerRegistration] for the listener that will be called.
 * @param granted Value passed on to the listener's onReadOnlyAccessGranted callback.
 */
internal class GrantAccessWithLogAction(
    private val registration: ListenerRegistration,
    private val granted: Boolean,
) : () -> Unit {
    override fun invoke() {
        val level = LogLevel.INFO
        // The isLoggable check skips building the message string when INFO is disabled.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                NdsStoreAccessSync.TAG,
                level,
                "${NdsStoreAccessSync.TAG} - Granting shared access to listener '${registration.listener.storeAccessChangedListenerId}'.",
                null,
            )
        }
        // granted is forwarded as incrementVersion; false grants access again without signalling
        // new data.
        registration.listener.onReadOnlyAccessGranted(granted)

        // Logged after the callback returns, so this line is skipped if the listener throws.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                NdsStoreAccessSync.TAG,
                level,
                "${NdsStoreAccessSync.TAG} - Shared access granted to listener '${registration.listener.storeAccessChangedListenerId}'.",
                null,
            )
        }
    }
}
