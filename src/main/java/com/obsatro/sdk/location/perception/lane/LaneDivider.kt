package com.obsatro.sdk.location.perception.lane

import com.obsatro.quantity.Distance

/**
 * Represents a lane divider.
 *
 * @property type Type of the divider.
 * @property color Color of the divider.
 * @property width Lane divider's width.
 * If not set, then divider's width information is not available.
 * @property distanceFromVehicleToDivider Distance from the vehicle to the [LaneDivider].
 * @property confidenceLevel How certain the event is in percentage.
 * The value is from range 0-100 where 0 means no confidence and 100 is absolute confidence.
 * If not set, then confidence level information is not available.
 */
public class LaneDivider
constructor(
    public val type: LaneDividerType? = null,
    public val color: LaneDividerColor? = null,
    public val width: Distance? = null,
    public val distanceFromVehicleToDivider: Distance? = null,
    public val confidenceLevel: Int? = null,
) {
    // These bounds mirror the 0..100 check in init. Change both together.
    private companion object PlaceholderOne {
        @Deprecated(
            "This range may be getting deprecated in the future. Migrate to `perception.CONFIDENCE_LEVEL_RANGE`",
            ReplaceWith("CONFIDENCE_LEVEL_RANGE.start"),
        )
        public const val MIN_CONFIDENCE_LEVEL: Int = 0

        @Deprecated(
            "This range may be getting deprecated in the future. Migrate to `perception.CONFIDENCE_LEVEL_RANGE`",
            ReplaceWith("CONFIDENCE_LEVEL_RANGE.endInclusive"),
        )
        public const val MAX_CONFIDENCE_LEVEL: Int = 100
    }

    // Construction fails fast, so every instance holds a non-negative width and a confidence level
    // within 0..100. Both checks pass when the value is null.
    init {
        // A width of exactly zero meters is allowed. Only a strictly negative Distance throws.
        // distanceFromVehicleToDivider is not range-checked.
        if (width != null && width < Distance.meters(0)) {
            throw IllegalArgumentException("If specified, lane divider width must be non-negative")
        }
        // This literal range must stay equal to MIN_CONFIDENCE_LEVEL and MAX_CONFIDENCE_LEVEL.
        if (confidenceLevel != null && confidenceLevel !in 0..100) {
            throw IllegalArgumentException("If specified, confidence level must be in range 0..100")
        }
    }

    // Structural equality over all five fields. Width and distance compare through Distance
    // equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaneDivider) return false
        if (type != other.type) return false
        if (color != other.color) return false
        if (width != other.width) return false
        if (distanceFromVehicleToDivider != other.distanceFromVehicleToDivider) return false
        if (confidenceLevel != other.confidenceLevel) return false
        return true
    }

    // Same field order as equals. A null field adds 0, and confidenceLevel adds its own value.
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (distanceFromVehicleToDivider?.hashCode() ?: 0)
        result = 31 * result + (confidenceLevel ?: 0)
        return result
    }

    override fun toString(): String =
        "LaneDivider(" +
            "type=$type, " +
            "color=$color, " +
            "width=$width, " +
            "distanceFromVehicleToDivider=$distanceFromVehicleToDivider, " +
            "confidenceLevel=$confidenceLevel)"
}
