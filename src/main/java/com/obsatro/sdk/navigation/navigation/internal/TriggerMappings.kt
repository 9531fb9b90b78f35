/*
 * Translates internal guidance phases and lane directions into the public types used for
 * instruction phases, message types and announcement lane directions. The functions are extension
 * members of an object, so callers use them by importing them or inside a with(TriggerMappings)
 * block.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.verbalmessagegeneration.AnnouncementData
import com.obsatro.sdk.navigation.verbalmessagegeneration.MessageType
import com.obsatro.sdk.routing.route.section.lane.Direction

internal object TriggerMappings {
    /**
     * The when is exhaustive with no else branch, so a new GuidancePhase value stops compilation
     * until a mapping is added here and in toMessageType.
     */
    fun GuidancePhase.toInstructionPhase(): InstructionPhase =
        when (this) {
            GuidancePhase.FOLLOW -> InstructionPhase.Follow
            GuidancePhase.FAR_AWAY -> InstructionPhase.FarAway
            GuidancePhase.EARLY -> InstructionPhase.Early
            GuidancePhase.MAIN -> InstructionPhase.Main
            GuidancePhase.CONFIRMATION -> InstructionPhase.Confirmation
        }

    /**
     * This is the same one-to-one mapping as toInstructionPhase, with FAR_AWAY becoming
     * MessageType.Faraway.
     */
    fun GuidancePhase.toMessageType(): MessageType =
        when (this) {
            GuidancePhase.FOLLOW -> MessageType.Follow
            GuidancePhase.FAR_AWAY -> MessageType.Faraway
            GuidancePhase.EARLY -> MessageType.Early
            GuidancePhase.MAIN -> MessageType.Main
            GuidancePhase.CONFIRMATION -> MessageType.Confirmation
        }

    /**
     * Each direction maps to the lane direction of the same name, for both sides including
     * U-turns. Because the when has no else, these branches cover every value.
     */
    fun Direction.toLaneDirection(): AnnouncementData.LaneDirection =
        when (this) {
            Direction.STRAIGHT -> AnnouncementData.LaneDirection.Straight
            Direction.SLIGHT_RIGHT -> AnnouncementData.LaneDirection.SlightRight
            Direction.RIGHT -> AnnouncementData.LaneDirection.Right
            Direction.SHARP_RIGHT -> AnnouncementData.LaneDirection.SharpRight
            Direction.RIGHT_U_TURN -> AnnouncementData.LaneDirection.RightUTurn
            Direction.SLIGHT_LEFT -> AnnouncementData.LaneDirection.SlightLeft
            Direction.LEFT -> AnnouncementData.LaneDirection.Left
            Direction.SHARP_LEFT -> AnnouncementData.LaneDirection.SharpLeft
            Direction.LEFT_U_TURN -> AnnouncementData.LaneDirection.LeftUTurn
        }
}
