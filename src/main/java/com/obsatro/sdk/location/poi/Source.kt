package com.obsatro.sdk.location.poi

/**
 * The data source of a point of interest.
 */
@JvmInline
public value class Source private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        online -> "online"
        offline -> "offline"
        custom -> "custom"
        else -> ""
    }

    public companion object {
        /**
         * The point of interest comes from the online search service.
         */
        public val online: Source = Source(0)

        /**
         * The point of interest comes from the on-board map data.
         */
        public val offline: Source = Source(1)

        /**
         * The point of interest comes from custom, user-provided data.
         */
        public val custom: Source = Source(2)
    }
}
