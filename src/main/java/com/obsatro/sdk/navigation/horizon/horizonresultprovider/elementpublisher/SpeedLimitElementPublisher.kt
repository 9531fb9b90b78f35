/*
 * Converts the speed-limit attributes of a horizon path into SpeedLimitElement objects, one for
 * each available attribute with a usable type, in deque order and without merging. publishElements
 * picks the deque by the speedLimits attribute type and filters it with canConvert. It then maps
 * each remaining entry through toSpeedLimits, which relies on convertType to choose between a
 * numeric limit and an unlimited one.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.speedlimit.SpeedLimitElement

internal class SpeedLimitElementPublisher : ElementPublisher() {

    private val attributeType = AttributeType(AttributeType.MainType.speedLimits)

    /**
     * Filters out unavailable entries and the Variable, Implicit and Unavailable types, which
     * convertType would reject, so publishElements converts only entries that map cleanly; the
     * cast throws for a non-speed-limit attribute.
     */
    private fun AttributeData.canConvert(): Boolean =
        available &&
            when ((data as SpeedLimitsAttribute).type) {
                SpeedLimitsAttribute.Type.VariableSpeedLimit -> false
                SpeedLimitsAttribute.Type.ImplicitSpeedLimit -> false
                SpeedLimitsAttribute.Type.UnavailableSpeedLimit -> false
                else -> true
            }

    /**
     * Explicit and unknown-reason limits both become Limited, NoSpeedLimit becomes Unlimited, and
     * anything else throws IllegalArgumentException.
     */
    private fun SpeedLimitsAttribute.convertType() =
        when (type) {
            SpeedLimitsAttribute.Type.ExplicitSpeedLimit,
            SpeedLimitsAttribute.Type.UnknownReasonSpeedLimit,
            -> SpeedLimit.Type.Limited
            SpeedLimitsAttribute.Type.NoSpeedLimit -> SpeedLimit.Type.Unlimited
            SpeedLimitsAttribute.Type.ImplicitSpeedLimit,
            SpeedLimitsAttribute.Type.UnavailableSpeedLimit,
            SpeedLimitsAttribute.Type.VariableSpeedLimit,
            -> throw IllegalArgumentException("Invalid speed limits type $type.")
            else -> throw IllegalArgumentException("Unknown speed limits type $type.")
        }

    private fun AttributeData.toSpeedLimits(): SpeedLimitElement {
        val data = data as SpeedLimitsAttribute
        val type = data.convertType()
        val limit = when (type) {
            // A Limited type with a null speed, such as an explicit limit lacking a value, fails
            // in requireNotNull with IllegalArgumentException.
            SpeedLimit.Type.Limited -> SpeedLimit(requireNotNull(data.speed))
            SpeedLimit.Type.Unlimited -> SpeedLimit.unlimited()
            else -> throw IllegalArgumentException("Invalid speed limits type ${this.type}.")
        }

        return SpeedLimitElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            speedLimit = limit,
        )
    }

    /**
     * Returns an empty list when the map has no speedLimits entry or that entry has no attributes.
     */
    override fun publishElements(
        pathAttributes: Map<AttributeType, Horizon.PathAttributeData>,
        horizonPosition: HorizonPosition,
    ): List<HorizonElement> =
        pathAttributes[attributeType]?.attributes?.let {
            buildList {
                it.forEach { attribute ->
                    if (attribute.canConvert()) {
                        add(attribute.toSpeedLimits())
                    }
                }
            }
        } ?: emptyList()
}
