package com.obsatro.sdk.hazards.model

/**
 * Various categories of hazards. These categories are a classification of several hazard types.
 */
@JvmInline
public value class HazardCategory private constructor(private val category: Int) {
    /**
     * Each category wraps a distinct Int, so the wrapped value alone identifies it.
     */
    public companion object {
        /** Generic hazards. */
        public val Generic: HazardCategory = HazardCategory(0)

        /** Traffic hazards. */
        public val Traffic: HazardCategory = HazardCategory(1)

        /** Road hazards. */
        public val Road: HazardCategory = HazardCategory(2)

        /** Weather and natural phenomena hazards. */
        public val Weather: HazardCategory = HazardCategory(3)
    }

    /**
     * Matching works on the wrapped Int, and any value other than 0 to 3 prints Invalid.
     */
    override fun toString(): String = when (this) {
        Generic -> "Generic"
        Traffic -> "Traffic"
        Road -> "Road"
        Weather -> "Weather"
        else -> "Invalid"
    }
}
