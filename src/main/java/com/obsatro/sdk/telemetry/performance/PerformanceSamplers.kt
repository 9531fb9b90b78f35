/*
 * Measures this process's CPU share and memory footprint. sampleCpuUsage reads the core count and
 * clock tick rate, parses the process stat via ProcStatParser, and converts CPU time and process
 * age to seconds. It compares these with the values kept from the previous successful call, so
 * each reading is a delta between consecutive calls, and the first call only seeds the baseline.
 * sampleMemoryUsage converts PSS from kilobytes to bytes. The baseline and logging flags are plain
 * file-level vars with no locking.
 */
package com.obsatro.sdk.telemetry.performance

import android.os.Debug
import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * Baseline from the previous call. Both are written together and stay null until a call gets past
 * the sysconf reads and the stat parse.
 */
private var lastCpuTimeSec: Double? = null
private var lastProcessTimeSec: Double? = null

/**
 * Each flag is set after the first failed sysconf read, so that error is logged and answered with
 * null once.
 */
private var missingCoresErrorLogged = false
private var missingTicksPerSecErrorLogged = false

private const val KILOBYTES_TO_BYTES = 1024
private const val MILLISECONDS_IN_SECOND = 1000.0
private const val TAG = "PerformanceSamplers"

/**
 * Samples the CPU usage of the current process, normalized by the number of cores.
 *
 * @return
 *  - [Float]: normalized CPU usage as a percentage (0.0 to 100.0) - if calculated correctly
 *  - `null` - for the first call, if the process time delta is 0,
 *             or the first time a system value cannot be read
 */
internal fun sampleCpuUsage(): Float? {
    val coresInThisDevice = Os.sysconf(OsConstants._SC_NPROCESSORS_CONF)
    if (coresInThisDevice <= 0 && !missingCoresErrorLogged) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.ERROR,
                "Failed to read _SC_NPROCESSORS_CONF. " +
                    "Some telemetry metrics will be unavailable.",
                null,
            )
        }
        missingCoresErrorLogged = true
        return null
    }

    val ticksPerSec = Os.sysconf(OsConstants._SC_CLK_TCK)
    if (ticksPerSec <= 0 && !missingTicksPerSecErrorLogged) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.ERROR,
                "Failed to read _SC_CLK_TCK. " +
                    "Some telemetry metrics will be unavailable.",
                null,
            )
        }
        missingTicksPerSecErrorLogged = true
        return null
    }

    val procStat = ProcStatParser.parse() ?: return null

    // Uptime in seconds since boot. The process start time below is expressed against the same
    // boot clock, so subtracting them gives the process age.
    val systemUpTimeSec = SystemClock.elapsedRealtime() / MILLISECONDS_IN_SECOND
    // User and system time of the process plus those of its waited-for children, converted from
    // clock ticks to seconds.
    val cpuTimeSec =
        (procStat.utime + procStat.stime + procStat.cutime + procStat.cstime).toDouble() / ticksPerSec

    val processTimeSec = systemUpTimeSec - procStat.starttime / ticksPerSec

    val currentCpuTime = lastCpuTimeSec
    val currentProcessTime = lastProcessTimeSec

    // On the first usable call, only the baseline is stored and no usage is reported.
    if (currentCpuTime == null || currentProcessTime == null) {
        lastCpuTimeSec = cpuTimeSec
        lastProcessTimeSec = processTimeSec

        return null
    } else {
        val deltaCpu = cpuTimeSec - currentCpuTime
        val deltaProcess = processTimeSec - currentProcessTime
        // A zero delta would divide by zero. The baseline is left unchanged, so the next call
        // measures over a longer window.
        if (deltaProcess == 0.0) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Process time delta is 0. Consider calling sampleCpuUsage() less frequently.",
                    null,
                )
            }
            return null
        }

        lastCpuTimeSec = cpuTimeSec
        lastProcessTimeSec = processTimeSec

        // For example, 0.2 s of CPU over 0.1 s of elapsed process time on 4 cores gives 100 × 0.2
        // / 0.1 / 4 = 50%.
        val cpuUsage = 100.0 * deltaCpu / deltaProcess / coresInThisDevice
        val cpuUsageFloat = cpuUsage.toFloat()

        if (cpuUsageFloat !in 0.0f..100.0f) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "CPU usage out of valid range: $cpuUsageFloat%",
                    null,
                )
            }
        }
        // An out-of-range value is logged but still returned, clamped, so 103.5 becomes 100 and −2
        // becomes 0.
        return cpuUsageFloat.coerceIn(0f, 100f)
    }
}

/**
 * Samples the memory usage of the current process.
 *
 * @return memory usage in bytes
 */
internal fun sampleMemoryUsage(): Long? {
    // Debug.getPss reports proportional set size in kilobytes, so 51200 kB becomes 52,428,800
    // bytes; this path never returns null.
    val byteCountInKilobytes = Debug.getPss()
    return byteCountInKilobytes * KILOBYTES_TO_BYTES
}
