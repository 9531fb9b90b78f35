/*
 * Turns the safety-location attributes of a horizon path into SafetyLocationElement objects. It
 * drops unavailable entries and the BlackSpot, BusLane and LaneViolation types, and merges
 * adjacent attributes that continue the same location on the same path. publishElements picks the
 * attribute deque by the pathSafetyLocation type and converts it through
 * convertToSafetyLocationElements. When the deque lies on the vehicle's path, it then feeds the
 * position and the built elements to the optional average-speed calculator. That calculator is
 * shared state: it is passed into every element build and may be set after construction.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.DefaultAverageSpeedCalculator
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.attributes.SafetyLocationAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.AverageSpeedCalculator
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementBuilder
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import com.obsatro.sdk.safetylocations.model.SafetyLocationType

/**
 * The calculator may be null; elements are then built without one and no average-speed updates
 * happen.
 */
internal class SafetyLocationElementPublisher(
    var averageSpeedCalculator: DefaultAverageSpeedCalculator? = null,
) : ElementPublisher() {

    fun setDefaultAverageSpeedCalculator(averageSpeedCalculator: DefaultAverageSpeedCalculator) {
        this.averageSpeedCalculator = averageSpeedCalculator
    }

    /**
     * Key that picks this publisher's entry out of the pathAttributes map; a missing entry yields
     * an empty list.
     */
    private val attributeType = AttributeType(AttributeType.MainType.pathSafetyLocation)

    /**
     * Two elements merge only when the second starts exactly where the first ends, on the same
     * path, with an equal SafetyLocation; for example 0–100 m and 100–250 m of the same zone
     * merge, while 0–100 m and 120–250 m do not.
     */
    private fun SafetyLocationElement.canMerge(nextElement: SafetyLocationElement): Boolean =
        endOffset == nextElement.startOffset && pathId == nextElement.pathId &&
                safetyLocation == nextElement.safetyLocation

    // Later elements that continue the same safety location are merged into the first one and skipped.
    private fun convertToSafetyLocationElements(attributes: ArrayDeque<AttributeData>): List<SafetyLocationElement> {
        val safetyLocationElements = mutableListOf<SafetyLocationElement>()
        // Marks indices already absorbed into an earlier element so the outer loop does not emit
        // them a second time.
        val visitedIndex = MutableList(attributes.size) { false }

        for (i in attributes.indices) {
            val attributeData = attributes[i]
            if (!attributeData.available) {
                continue
            }
            if (!visitedIndex[i]) {
                // The end offset counts as final only when another attribute follows in the deque,
                // so the last entry's end is reported as not final; excluded types give null and
                // are skipped.
                var safetyLocation =
                    attributeData.toSafetyLocation(
                        i < attributes.lastIndex,
                        averageSpeedCalculator,
                    ) ?: continue
                // Every later entry is checked against the growing element, so a chain such as
                // 0–100, 100–250, 250–400 collapses into one 0–400 element; non-adjacent entries
                // are left for their own outer iteration.
                for (j in i + 1..attributes.indices.last) {
                    val nextAttributeData = attributes[j]
                    if (!nextAttributeData.available) {
                        continue
                    }
                    val nextSafetyLocation =
                        nextAttributeData.toSafetyLocation(
                            j < attributes.indices.last,
                            averageSpeedCalculator,
                        ) ?: continue
                    if (safetyLocation.canMerge(nextSafetyLocation)) {
                        safetyLocation = safetyLocation.extendWithOffset(
                            nextSafetyLocation.endOffset,
                            averageSpeedCalculator,
                            j < attributes.indices.last && j < attributes.lastIndex,
                        )
                        // Absorbed entries still take part in this inner scan but are never
                        // emitted on their own.
                        visitedIndex[j] = true
                    }
                }
                // Each unvisited, convertible attribute yields exactly one element, in deque
                // order.
                safetyLocationElements.add(safetyLocation)
            }
        }
        return safetyLocationElements
    }

    /**
     * Any type not mapped here, other than the three filtered in toSafetyLocation, throws, and the
     * exception propagates out of publishElements.
     */
    private fun SafetyLocationAttribute.convertType() =
        when (type) {
            SafetyLocationAttribute.Type.Mobile -> SafetyLocationType.MobileSpeedCamera
            SafetyLocationAttribute.Type.AverageSpeed -> SafetyLocationType.AverageSpeedZone
            SafetyLocationAttribute.Type.FixedDangerZone -> SafetyLocationType.DangerZone
            SafetyLocationAttribute.Type.FixedSpeedAndTrafficLight -> SafetyLocationType.RedLightSpeedCamera
            SafetyLocationAttribute.Type.MobileRiskZone -> SafetyLocationType.RiskZone
            SafetyLocationAttribute.Type.MobileZone -> SafetyLocationType.LikelyMobileZone
            SafetyLocationAttribute.Type.RestrictedArea -> SafetyLocationType.RestrictionCamera
            SafetyLocationAttribute.Type.SpeedEnforcement -> SafetyLocationType.FixedSpeedCamera
            SafetyLocationAttribute.Type.SpeedEnforcementZone -> SafetyLocationType.SpeedEnforcementZone
            SafetyLocationAttribute.Type.TrafficLight -> SafetyLocationType.RedLightCamera
            else -> throw IllegalArgumentException("Unknown safety location type $type.")
        }

    /**
     * Rebuilds the element with a new end offset, keeping id, path, start and location, so a
     * merged element keeps the first attribute's id.
     */
    private fun SafetyLocationElement.extendWithOffset(
        newEndOffset: Distance,
        averageSpeedCalculator: DefaultAverageSpeedCalculator?,
        newEndOffsetIsFinal: Boolean,
    ) = SafetyLocationElementBuilder.build(
        id = id,
        pathId = pathId,
        startOffset = startOffset,
        endOffset = newEndOffset,
        endOffsetIsFinal = newEndOffsetIsFinal,
        safetyLocation = safetyLocation,
        averageSpeedCalculator = averageSpeedCalculator,
    )

    private fun AttributeData.toSafetyLocation(
        endOffsetIsFinal: Boolean,
        averageSpeedCalculator: AverageSpeedCalculator?,
    ): SafetyLocationElement? {
        // The cast throws ClassCastException if the deque holds any other attribute kind.
        val data = data as SafetyLocationAttribute
        // These types are dropped before convertType runs, so they never reach its exception
        // branch.
        if (
            data.type == SafetyLocationAttribute.Type.BlackSpot ||
            data.type == SafetyLocationAttribute.Type.BusLane ||
            data.type == SafetyLocationAttribute.Type.LaneViolation
        ) {
            return null
        }

        return SafetyLocationElementBuilder.build(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            endOffsetIsFinal = endOffsetIsFinal,
            safetyLocation = SafetyLocation(
                id = SafetyLocationId(data.safetyLocationId.toInt()),
                speedLimit = data.speedLimit,
                startLocation = data.startLocation,
                endLocation = data.endLocation,
                type = data.convertType(),
            ),
            averageSpeedCalculator = averageSpeedCalculator,
        )
    }

    private fun updateAverageSpeedData(
        horizonPosition: HorizonPosition,
        elements: List<SafetyLocationElement>,
    ) {
        // The position is updated before the zone elements; both calls are skipped when no
        // calculator is set.
        averageSpeedCalculator?.updatePosition(horizonPosition)
        averageSpeedCalculator?.updateAverageSpeedZone(horizonPosition.pathId, elements)
    }

    override fun publishElements(
        pathAttributes: Map<AttributeType, Horizon.PathAttributeData>,
        horizonPosition: HorizonPosition,
    ): List<HorizonElement> =
        pathAttributes[attributeType]?.attributes?.let {
            val safetyElements = convertToSafetyLocationElements(it)
            // Elements are returned for every path, but the calculator is fed only when
            // onVehiclePath reports true for the position's path id.
            if (it.onVehiclePath(horizonPosition.pathId)) {
                updateAverageSpeedData(horizonPosition, safetyElements)
            }
            safetyElements
        } ?: emptyList()
}
