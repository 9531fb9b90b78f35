/*
 * Turns lane guidance protobuf messages from the offline routing client into the SDK's lane model.
 * The section converter maps geometry to points and centimetre fields to Distance values. It
 * passes each lane and separator through the lower-level converters. The enum converters return
 * null for UNRECOGNIZED values, and callers drop those with mapNotNull. As a result, unknown
 * entries vanish instead of failing the whole section.
 */
package com.obsatro.sdk.directions.binding.internal.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.offline.client.protos.LaneSectionOuterClass
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.lane.Direction
import com.obsatro.sdk.routing.route.section.lane.Lane
import com.obsatro.sdk.routing.route.section.lane.LaneSection
import com.obsatro.sdk.routing.route.section.lane.LaneSeparator

/**
 * Kotlin requires this when expression to cover every constant of the generated enum, so a new
 * schema value stops compilation until it is mapped here. Values that are unknown at runtime
 * arrive as UNRECOGNIZED and give null.
 */
internal fun LaneSectionOuterClass.LaneSeparator.convertLaneSeparator(): LaneSeparator? =
    when (this) {
        LaneSectionOuterClass.LaneSeparator.kNoMarking -> LaneSeparator.NO_MARKING
        LaneSectionOuterClass.LaneSeparator.kLongDashed -> LaneSeparator.LONG_DASHED
        LaneSectionOuterClass.LaneSeparator.kDoubleSolid -> LaneSeparator.DOUBLE_SOLID
        LaneSectionOuterClass.LaneSeparator.kSingleSolid -> LaneSeparator.SINGLE_SOLID
        LaneSectionOuterClass.LaneSeparator.kSolidDashed -> LaneSeparator.SOLID_DASHED
        LaneSectionOuterClass.LaneSeparator.kDashedSolid -> LaneSeparator.DASHED_SOLID
        LaneSectionOuterClass.LaneSeparator.kShortDashed -> LaneSeparator.SHORT_DASHED
        LaneSectionOuterClass.LaneSeparator.kShadedAreaMarking ->
            LaneSeparator.SHADED_AREA_MARKING
        LaneSectionOuterClass.LaneSeparator.kDashedBlocks -> LaneSeparator.DASHED_BLOCKS
        LaneSectionOuterClass.LaneSeparator.kDoubleDashed -> LaneSeparator.DOUBLE_DASHED
        LaneSectionOuterClass.LaneSeparator.kCrossingAlert -> LaneSeparator.CROSSING_ALERT
        LaneSectionOuterClass.LaneSeparator.kPhysicalDivider -> LaneSeparator.PHYSICAL_DIVIDER
        LaneSectionOuterClass.LaneSeparator.UNRECOGNIZED -> null
    }

/**
 * The return type is inferred as a nullable Direction because the UNRECOGNIZED branch yields null.
 */
internal fun LaneSectionOuterClass.LaneDirection.convertLaneDirection() =
    when (this) {
        LaneSectionOuterClass.LaneDirection.kStraightLaneDirection -> Direction.STRAIGHT
        LaneSectionOuterClass.LaneDirection.kSlightRightLaneDirection ->
            Direction.SLIGHT_RIGHT
        LaneSectionOuterClass.LaneDirection.kRightLaneDirection -> Direction.RIGHT
        LaneSectionOuterClass.LaneDirection.kSharpRightLaneDirection ->
            Direction.SHARP_RIGHT
        LaneSectionOuterClass.LaneDirection.kRightUTurnLaneDirection ->
            Direction.RIGHT_U_TURN
        LaneSectionOuterClass.LaneDirection.kSlightLeftLaneDirection ->
            Direction.SLIGHT_LEFT
        LaneSectionOuterClass.LaneDirection.kLeftLaneDirection -> Direction.LEFT
        LaneSectionOuterClass.LaneDirection.kSharpLeftLaneDirection ->
            Direction.SHARP_LEFT
        LaneSectionOuterClass.LaneDirection.kLeftUTurnLaneDirection ->
            Direction.LEFT_U_TURN
        LaneSectionOuterClass.LaneDirection.UNRECOGNIZED -> null
    }

internal fun LaneSectionOuterClass.Lane.convertLane(): Lane {
    // Unrecognized directions are dropped, so [straight, UNRECOGNIZED, right] becomes [STRAIGHT,
    // RIGHT]. The result can be shorter than the message's list.
    val allGuides =
        this.directionsList.mapNotNull { laneDirection ->
            laneDirection.convertLaneDirection()
        }
    // This is null when the message has no follow field or when its value is unrecognized. Reading
    // follow without checking hasFollow would give the field's default value instead of absence.
    val preferredGuide = if (hasFollow()) this.follow.convertLaneDirection() else null
    // Converting to a set collapses duplicate payment types into one entry each.
    val tollgatePaymentTypes =
        this.tollPaymentTypesList
            .map { tollPaymentType ->
                tollPaymentType.toTollgatePaymentType()
            }
            .toSet()
    return Lane(
        allGuides,
        preferredGuide,
        tollgatePaymentTypes,
    )
}

/**
 * Every lane is converted, but separators with unrecognized values are dropped, so the separator
 * list can have fewer entries than the message. Offset and length arrive as whole centimetres and
 * are wrapped as Distance values.
 */
fun LaneSectionOuterClass.LaneSection.convertLaneSection() =
    LaneSection(
        SectionLocation(
            0,
            0,
            this.geometryList.map { coordinate -> coordinate.toGeoPoint() },
        ),
        Distance.centimeters(routeOffsetInCentimeters),
        Distance.centimeters(lengthInCentimeters),
        this.lanesList.map { lane -> lane.convertLane() },
        this.separatorsList.mapNotNull { separator -> separator.convertLaneSeparator() },
        isManeuver,
    )
