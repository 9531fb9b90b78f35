/*
 * Wraps an Int in an inline value class whose private constructor leaves the four companion
 * constants as the only severities outside code can create; toString maps them back to names.
 */
package com.obsatro.sdk.hazards.model

/**
 * Severity of a hazard.
 */
@JvmInline
public value class HazardSeverity private constructor(private val severity: Int) {
    public companion object {
        /** Critical severity. */
        public val Critical: HazardSeverity = HazardSeverity(0)

        /** Major severity. */
        public val Major: HazardSeverity = HazardSeverity(1)

        /** Medium severity. */
        public val Medium: HazardSeverity = HazardSeverity(2)

        /** Minor severity. */
        public val Minor: HazardSeverity = HazardSeverity(3)
    }

    /**
     * Matches by the wrapped Int, so Critical (0) prints "Critical" and any other Int prints
     * "Invalid".
     */
    override fun toString(): String = when (this) {
        Critical -> "Critical"
        Major -> "Major"
        Medium -> "Medium"
        Minor -> "Minor"
        else -> "Invalid"
    }
}
