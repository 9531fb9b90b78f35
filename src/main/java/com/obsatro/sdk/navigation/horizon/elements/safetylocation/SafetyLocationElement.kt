package com.obsatro.sdk.navigation.horizon.elements.safetylocation

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.navigation.horizon.annotation.ExperimentalHorizonCurrentAverageSpeedZoneApi
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import java.util.Objects

/**
 * SafetyLocationElement class defines the object representing the element for a safety location.
 * @property id - The id of the horizon element.
 * @property pathId - The id of the path in the horizon where horizon element appears.
 * @property startOffset - Distance from this element start offset to the origin point.
 * @property endOffset - Distance from this element end offset to the origin point.
 * @property safetyLocation The safety location related to the element.
 */
public class SafetyLocationElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val safetyLocation: SafetyLocation
) : HorizonElement {
    /**
     * Stays false unless one of the secondary constructors supplies a value.
     */
    private var _endOffsetIsFinal: Boolean = false

    /**
     * Optional component to get the average speed of the vehicle for this safety location.
     */
    private var averageSpeedCalculator: AverageSpeedCalculator? = null

    /**
     * Chains to the primary constructor first, then records the flag. Instances from this path
     * have no calculator.
     */
    @ExperimentalHorizonCurrentAverageSpeedZoneApi
    public constructor(
        id: Int,
        pathId: Int,
        startOffset: Distance,
        endOffset: Distance,
        endOffsetIsFinal: Boolean,
        safetyLocation: SafetyLocation
    ) : this(id, pathId, startOffset, endOffset, safetyLocation) {
        _endOffsetIsFinal = endOffsetIsFinal
    }

    /**
     * Chains through the experimental constructor, so the flag is set before the calculator is
     * attached. The builder uses this path.
     */
    @OptIn(ExperimentalHorizonCurrentAverageSpeedZoneApi::class)
    internal constructor(
        id: Int,
        pathId: Int,
        startOffset: Distance,
        endOffset: Distance,
        endOffsetIsFinal: Boolean,
        safetyLocation: SafetyLocation,
        averageSpeedCalculator: AverageSpeedCalculator?
    ) : this(id, pathId, startOffset, endOffset, endOffsetIsFinal, safetyLocation) {
        this.averageSpeedCalculator = averageSpeedCalculator
    }

    /**
     * Indicates if the [endOffset] value is final.
     */
    @ExperimentalHorizonCurrentAverageSpeedZoneApi
    public val endOffsetIsFinal: Boolean
        get() = _endOffsetIsFinal

    /**
     * Returns the current average speed of the vehicle for this safety location,
     * or null if no average speed calculator is set or it provides no value.
     */
    @ExperimentalHorizonCurrentAverageSpeedZoneApi
    public fun getCurrentAverageSpeed(): Speed? {
        // The lookup is keyed by the safety location's own id, not by this element's id. The
        // result is null when no calculator was attached.
        return averageSpeedCalculator?.getCurrentAverageSpeed(safetyLocation.id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never compare equal.
        if (SafetyLocationElement::class.java != other?.javaClass) return false

        other as SafetyLocationElement

        // endOffsetIsFinal and the calculator are left out, so elements that differ only in those
        // still compare equal and hash alike.
        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (safetyLocation != other.safetyLocation) return false

        return true
    }

    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset, safetyLocation)

    override fun toString(): String =
        "SafetyLocationElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset, " +
            "safetyLocation=$safetyLocation)"
}
