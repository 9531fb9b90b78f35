package com.obsatro.sdk.logging.logger

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.log.LogPriority
import com.obsatro.sdk.log.LogSinkInterface
import com.obsatro.sdk.logging.common.LogLevel

/**
 * Configures the logger of the SDK's native code: it passes entries at [logLevelThreshold] or
 * above to [NativeLogSink], which writes them through [Logger]. The mapping is the reverse of
 * NativeLogSink's; CRITICAL has no native priority of its own and becomes ERROR.
 *
 * @throws UnsatisfiedLinkError if the native library cannot be loaded.
 */
internal fun logInitNative(logLevelThreshold: LogLevel) {
    NativeLibraryLoader.load("tomtom-navsdk")
    val priorityThreshold = when (logLevelThreshold) {
        LogLevel.VERBOSE -> LogPriority.TRACE
        LogLevel.DEBUG -> LogPriority.DEBUG
        LogLevel.INFO -> LogPriority.INFO
        LogLevel.WARN -> LogPriority.WARNING
        LogLevel.ERROR, LogLevel.CRITICAL -> LogPriority.ERROR
    }
    nativeInitialize(NativeLogSink, priorityThreshold)
}

/**
 * Implemented in native code, which keeps [sink] and calls it for each entry at or above
 * [priorityThreshold].
 */
private external fun nativeInitialize(sink: LogSinkInterface, priorityThreshold: LogPriority)
