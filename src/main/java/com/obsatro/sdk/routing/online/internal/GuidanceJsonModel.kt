package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The guidance of a route of the online routing service: its instructions, in route order.
 */
@Serializable
internal data class GuidanceJsonModel(
    @Serializable(with = InstructionV2ListSerializer::class)
    val instructions: List<InstructionV2JsonModel> = emptyList(),
)
