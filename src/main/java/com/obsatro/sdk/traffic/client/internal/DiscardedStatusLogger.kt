/*
 * Stateless callable that only logs, at warning level and under InternalTrafficClient's tag, that
 * a traffic status update was dropped for lack of a listener; the status adapter invokes its
 * shared instance.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

internal class DiscardedStatusLogger : () -> Unit {
    override fun invoke() {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                InternalTrafficClient.classRef,
                LogLevel.WARN,
                "Discarding status update due to missing listener",
                null,
            )
        }
    }

    companion object {
        val instance: DiscardedStatusLogger = DiscardedStatusLogger()
    }
}
