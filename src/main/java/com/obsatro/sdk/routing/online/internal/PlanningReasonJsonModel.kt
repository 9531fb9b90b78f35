package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reason the online routing service planned a route instead of the one requested.
 */
@Serializable
internal enum class PlanningReasonJsonModel {
    @SerialName("Blockage")
    BLOCKAGE,

    @SerialName("Better_Proposal")
    BETTER_PROPOSAL,

    @SerialName("Out_Of_Range")
    OUT_OF_RANGE,
}
