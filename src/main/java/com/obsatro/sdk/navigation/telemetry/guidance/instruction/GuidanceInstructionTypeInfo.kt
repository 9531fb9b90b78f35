/*
 * Lists the kinds of guidance instruction that telemetry reports as GuidanceInstructionInfo.type;
 * the type decides which of that class's optional fields are set, and the others stay null.
 */
package com.obsatro.sdk.navigation.telemetry.guidance.instruction

/**
 * Type of a guidance instruction.
 */
enum class GuidanceInstructionTypeInfo {
    arrivalInstruction,
    borderCrossingInstruction,
    departureInstruction,
    enterAutoTransportInstruction,
    enterCarpoolLaneInstruction,
    exitAutoTransportInstruction,
    exitCarpoolLaneInstruction,
    exitHighwayInstruction,
    exitRoundaboutInstruction,
    forkInstruction,
    mandatoryTurnInstruction,
    mergeInstruction,
    roundaboutInstruction,
    switchHighwayInstruction,
    tollgateInstruction,
    turnAroundWhenPossibleInstruction,
    turnInstruction,
    waypointInstruction,
}
