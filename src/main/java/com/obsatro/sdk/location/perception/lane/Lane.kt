package com.obsatro.sdk.location.perception.lane

/**
 * Represents a single lane.
 *
 * @property type Describes the lane and drivable vehicle type.
 * `[LaneTypeBits]` defines allowed values where it's possible to combine them by bitwise OR operation.
 * If not set, then lane type information is not available.
 * @property leftDivider Left lane divider.
 * @property rightDivider Right lane divider.
 * @property drivingDirection A bit field representing the allowed driving directions.
 * `[LaneDrivingDirectionBits]` defines the values that allow to create the bitfield using bitwise OR operation.
 * If not set, then driving direction info is not available.
 * @property confidenceLevel How certain the event is in percentage.
 * The value is from range 0-100 where 0 means no confidence and 100 is absolute confidence.
 * If not set, then confidence level information is not available.
 * @property roadId Unique road segment identifier.
 * @property roadType The type of the road the [Lane] is located on.
 * @property roadCarriageway The road carriageway to which the lane belongs to.
 */
public class Lane
constructor(
    public val type: UInt? = null,
    public val leftDivider: LaneDivider? = null,
    public val rightDivider: LaneDivider? = null,
    public val drivingDirection: UInt? = null,
    public val confidenceLevel: Int? = null,
    public val roadId: String? = null,
    public val roadType: RoadType? = null,
    public val roadCarriageway: RoadCarriageway? = null,
) {
    // Null skips the check. The range is inclusive, so 0 and 100 are accepted, while -1 or 101
    // throws IllegalArgumentException. The type and drivingDirection bitfields are not checked.
    init {
        if (confidenceLevel != null && confidenceLevel !in CONFIDENCE_LEVEL_RANGE) {
            throw IllegalArgumentException("If specified, confidence level must be in range $CONFIDENCE_LEVEL_RANGE")
        }
    }

    // Holds the inclusive range used by the check and its message, which renders it as "0..100".
    private companion object ImageSizeResolver {
        private val CONFIDENCE_LEVEL_RANGE = 0..100
    }

    // Structural equality over all eight fields, including nested LaneDivider equality. Keep it in
    // step with hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Lane) return false
        if (type != other.type) return false
        if (leftDivider != other.leftDivider) return false
        if (rightDivider != other.rightDivider) return false
        if (drivingDirection != other.drivingDirection) return false
        if (confidenceLevel != other.confidenceLevel) return false
        if (roadId != other.roadId) return false
        if (roadType != other.roadType) return false
        if (roadCarriageway != other.roadCarriageway) return false
        return true
    }

    // Fields are folded with multiplier 31 in the same order as equals, and a null field adds 0.
    // Any field added to equals must be added here too.
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (leftDivider?.hashCode() ?: 0)
        result = 31 * result + (rightDivider?.hashCode() ?: 0)
        result = 31 * result + (drivingDirection?.hashCode() ?: 0)
        // An Int hashes to its own value, so it is added directly. For example, 75 adds 75.
        result = 31 * result + (confidenceLevel ?: 0)
        result = 31 * result + (roadId?.hashCode() ?: 0)
        result = 31 * result + (roadType?.hashCode() ?: 0)
        result = 31 * result + (roadCarriageway?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Lane(" +
            "type=$type, " +
            "leftDivider=$leftDivider, " +
            "rightDivider=$rightDivider, " +
            "drivingDirection=$drivingDirection, " +
            "confidenceLevel=$confidenceLevel, " +
            "roadId=$roadId, " +
            "roadType=$roadType, " +
            "roadCarriageway=$roadCarriageway)"
}
