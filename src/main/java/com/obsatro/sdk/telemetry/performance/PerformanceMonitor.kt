/*
 * Keeps a process-wide set of callbacks and feeds them periodic CPU and memory readings. Adding a
 * listener starts that metric's sampling coroutine if none is running. Removing the last listener
 * cancels the coroutine and clears its job, so a later add launches a fresh one. Each loop samples
 * only while listeners exist, drops null samples, and waits a fixed period between rounds. The
 * listener lists are copy-on-write so the loops can iterate while callers add or remove entries,
 * and each start or stop runs inside a lock on the matching list.
 */
package com.obsatro.sdk.telemetry.performance

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal object PerformanceMonitor {
    internal val cpuUsageListeners = CopyOnWriteArrayList<(Float) -> Unit>()
    internal val memoryUsageListeners = CopyOnWriteArrayList<(Long) -> Unit>()
    /**
     * Set and cleared only from the start and stop helpers, which are called only inside the
     * synchronized add and remove methods.
     */
    private var cpuUsageSamplingJob: Job? = null
    private var memoryUsageSamplingJob: Job? = null

    // Scope in which the sampling coroutines are launched.
    internal var coroutineScope =
        CoroutineScope(Dispatchers.Default + CoroutineName(PerformanceMonitor::class.simpleName!!))

    /**
     * These periods set the rate of callbacks: about ten CPU readings and one memory reading per
     * second, plus the time each sample takes.
     */
    internal val CPU_SAMPLING_PERIOD = 100.toDuration(DurationUnit.MILLISECONDS)
    internal val MEMORY_SAMPLING_PERIOD = 1000.toDuration(DurationUnit.MILLISECONDS)

    private fun startSamplingCpuUsage() {
        if (cpuUsageSamplingJob == null) {
            cpuUsageSamplingJob =
                coroutineScope.launch {
                    while (isActive) {
                        // Covers the short window after a removal empties the list but before the
                        // job is cancelled, so no sample is taken in that window.
                        if (cpuUsageListeners.isNotEmpty()) {
                            // A null sample produces no callback. The first CPU call only records
                            // a baseline, so the first CPU reading arrives about one period after
                            // sampling starts.
                            sampleCpuUsage()?.let { cpuUsage ->
                                cpuUsageListeners.forEach { listener ->
                                    listener(cpuUsage)
                                }
                            }
                        }
                        // delay is a cancellation point, so cancel stops the loop here or at the
                        // isActive check.
                        delay(CPU_SAMPLING_PERIOD)
                    }
                }
        }
    }

    private fun startSamplingMemoryUsage() {
        if (memoryUsageSamplingJob == null) {
            memoryUsageSamplingJob =
                coroutineScope.launch {
                    while (isActive) {
                        if (memoryUsageListeners.isNotEmpty()) {
                            sampleMemoryUsage()?.let { memoryUsage ->
                                memoryUsageListeners.forEach { listener ->
                                    listener(memoryUsage)
                                }
                            }
                        }
                        delay(MEMORY_SAMPLING_PERIOD)
                    }
                }
        }
    }

    /**
     * Does nothing while any listener remains, so removing one of several listeners leaves
     * sampling running.
     */
    private fun stopSamplingCpuUsageIfNoListeners() {
        if (cpuUsageListeners.isEmpty()) {
            cpuUsageSamplingJob?.cancel()
            cpuUsageSamplingJob = null
        }
    }

    private fun stopSamplingMemoryUsageIfNoListeners() {
        if (memoryUsageListeners.isEmpty()) {
            memoryUsageSamplingJob?.cancel()
            memoryUsageSamplingJob = null
        }
    }

    fun addCpuUsageListener(listener: (Float) -> Unit) {
        // The lock makes the job check and assignment atomic, so two concurrent first adds cannot
        // launch two loops; the copy-on-write list alone does not give this.
        synchronized(cpuUsageListeners) {
            cpuUsageListeners += listener
            // start sampling if this is the first listener
            startSamplingCpuUsage()
        }
    }

    fun addMemoryUsageListener(listener: (Long) -> Unit) {
        synchronized(memoryUsageListeners) {
            memoryUsageListeners += listener
            // start sampling if this is the first listener
            startSamplingMemoryUsage()
        }
    }

    fun removeCpuUsageListener(listener: (Float) -> Unit) {
        synchronized(cpuUsageListeners) {
            // Removes one occurrence of the same lambda instance passed to add. A listener added
            // twice needs two removals before sampling stops.
            cpuUsageListeners -= listener
            // stop sampling if this was the last listener
            stopSamplingCpuUsageIfNoListeners()
        }
    }

    fun removeMemoryUsageListener(listener: (Long) -> Unit) {
        synchronized(memoryUsageListeners) {
            memoryUsageListeners -= listener
            // stop sampling if this was the last listener
            stopSamplingMemoryUsageIfNoListeners()
        }
    }
}
