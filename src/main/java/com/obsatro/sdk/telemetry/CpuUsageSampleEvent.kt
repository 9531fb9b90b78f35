package com.obsatro.sdk.telemetry

/**
 * Event containing a single CPU usage sample of the current process
 *
 * @param cpuUsageInPercent CPU usage as percentage, ranging from 0.0 to 100.0
 */
internal data class CpuUsageSampleEvent(
    val cpuUsageInPercent: Float,
) : Event(Consent.Anonymized) {
    init {
        // Both bounds are inclusive. NaN fails the check and throws IllegalArgumentException.
        require(cpuUsageInPercent in 0f..100f) {
            "CPU usage %f is not in range [0.0, 100.0]".format(cpuUsageInPercent)
        }
    }
}
