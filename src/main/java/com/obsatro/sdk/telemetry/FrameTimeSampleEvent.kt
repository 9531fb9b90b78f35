package com.obsatro.sdk.telemetry

/**
 * Event containing a sample of the frame time value.
 */
data class FrameTimeSampleEvent(
    /**
     * The frame time value in milliseconds.
     */
    val frameTimeInMs: Int,
) : Event(
    consent = Consent.Anonymized,
) {

    init {
        // Zero is allowed; a negative frame time throws IllegalArgumentException.
        require(frameTimeInMs >= 0)
    }
}
