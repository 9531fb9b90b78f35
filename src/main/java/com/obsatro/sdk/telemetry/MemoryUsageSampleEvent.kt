package com.obsatro.sdk.telemetry

/**
 * Event containing a sample of the memory usage value.
 */
data class MemoryUsageSampleEvent(
    /**
     * The memory usage value in bytes.
     */
    val memoryUsageInBytes: Long,
) : Event(
    consent = Consent.Anonymized,
) {

    init {
        // Unlike frame time, zero is rejected; memory usage must be at least one byte.
        require(memoryUsageInBytes >= 1)
    }
}
