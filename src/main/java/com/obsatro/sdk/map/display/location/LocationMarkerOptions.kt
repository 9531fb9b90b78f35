package com.obsatro.sdk.map.display.location

import android.net.Uri
import kotlin.time.Duration

/**
 * Location marker options.
 * @property type Location marker type to be displayed on map.
 * Available types:
 * - LocationMarkerOptions.Type.chevron - a chevron-shaped marker
 * - LocationMarkerOptions.Type.pointer - a pinpoint-shaped marker
 * - LocationMarkerOptions.Type.custom - a custom marker model given by [customModel].
 * @property markerMagnification The magnification applied to the marker. Must be greater than 0.
 * @property animationDuration The animation duration is the time between two
 * position updates from the location provider.
 * @property customModel URI of the custom marker model.
 */
data class LocationMarkerOptions(
    val type: Type,
    public val markerMagnification: Double = DEFAULT_MAGNIFICATION,
    public val animationDuration: Duration? = null,
    public val customModel: Uri? = null,
) {
    /**
     * Validation runs at construction, so no instance with magnification at or below zero can
     * exist; copy() passes through the same check.
     */
    init {
        // require throws IllegalArgumentException for 0.0 or negatives, and NaN fails too because
        // NaN > 0 is false.
        require(markerMagnification > 0) { "markerMagnification must be > 0" }
    }

    /**
     * Location marker type.
     */

    @JvmInline
    public value class Type private constructor(private val type: Int) {
        /**
         * The constructor is private, so only these three values exist, and two Types are equal
         * when their wrapped numbers match.
         */
        public companion object {
            /**
             * Chevron location marker type.
             */
            public val chevron: Type = Type(0)

            /**
             * Pointer location marker type.
             */
            public val pointer: Type = Type(1)

            /**
             * Custom location marker type.
             */
            public val custom: Type = Type(2)
        }
    }

    public companion object {
        /**
         * 1.0 keeps the marker at its unscaled size and passes the > 0 check.
         */
        public const val DEFAULT_MAGNIFICATION: Double = 1.0
    }
}
