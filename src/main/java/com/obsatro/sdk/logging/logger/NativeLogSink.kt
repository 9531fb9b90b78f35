/*
 * Bridges log entries from the com.obsatro.sdk.log sink interface into Logger by translating each
 * LogPriority into a LogLevel. The branches compare with <= in ascending order, so the first
 * threshold the priority does not exceed wins. For example, a priority equal to DEBUG fails the
 * TRACE test and is logged as DEBUG, and anything above ERROR falls through to CRITICAL. Each
 * branch checks isLoggable before writing, and Logger uses logId as the tag, only replacing its
 * line breaks.
 */
package com.obsatro.sdk.logging.logger

import com.obsatro.sdk.log.LogPriority
import com.obsatro.sdk.log.LogSinkInterface
import com.obsatro.sdk.logging.common.LogLevel

object NativeLogSink : LogSinkInterface {
    /**
     * No throwable reaches Logger from here; every branch passes null.
     */
    override fun log(
        logId: String,
        logPriority: LogPriority,
        logMessage: String,
    ) {
        when {
            logPriority <= LogPriority.TRACE -> {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        logId,
                        LogLevel.VERBOSE,
                        logMessage,
                        null,
                    )
                }
            }

            logPriority <= LogPriority.DEBUG -> {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(logId, LogLevel.DEBUG, logMessage, null)
                }
            }

            logPriority <= LogPriority.INFO -> {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(logId, LogLevel.INFO, logMessage, null)
                }
            }

            logPriority <= LogPriority.WARNING -> {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(logId, LogLevel.WARN, logMessage, null)
                }
            }

            logPriority <= LogPriority.ERROR -> {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(logId, LogLevel.ERROR, logMessage, null)
                }
            }

            else -> {
                if (Logger.isLoggable(LogLevel.CRITICAL)) {
                    Logger.__writeln_internal_do_not_use__(
                        logId,
                        LogLevel.CRITICAL,
                        logMessage,
                        null,
                    )
                }
            }
        }
    }
}
