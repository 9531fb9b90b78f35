package com.obsatro.sdk.navigation.verbalmessagegeneration

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction

/**
 * Additional data for some announcements.
 *
 * @param messageType Type of message.
 * @param distance Distance to the announced action.
 * @param instruction Main [Instruction] to announcement.
 * @param nextInstruction Next instruction to announcement.
 */
data class AnnouncementData(
    val messageType: MessageType,
    val distance: Distance,
    val instruction: AnnouncementInstruction,
    val nextInstruction: AnnouncementInstruction? = null
) {
    /**
     * instruction may be null, and laneGuidance defaults to null when no lanes are supplied.
     */
    data class AnnouncementInstruction(
        val instruction: Instruction?,
        val laneGuidance: List<Lane>? = null
    )

    /**
     * followDirection defaults to null, so consumers must handle a lane without one.
     */
    data class Lane(
        val directions: List<LaneDirection>,
        val followDirection: LaneDirection? = null
    )

    /**
     * Direction for a single lane.
     */
    @Suppress("ConstructorParameterNaming")
    @JvmInline
    value class LaneDirection private constructor(private val value: Int) {
        /**
         * With a private constructor, these nine constants are the only LaneDirection values; the
         * wrapped Int is not exposed outside the class.
         */
        companion object {
            val Straight = LaneDirection(0)

            val SlightRight = LaneDirection(1)

            val Right = LaneDirection(2)

            val SharpRight = LaneDirection(3)

            val RightUTurn = LaneDirection(4)

            val SlightLeft = LaneDirection(5)

            val Left = LaneDirection(6)

            val SharpLeft = LaneDirection(7)

            val LeftUTurn = LaneDirection(8)
        }
    }
}
