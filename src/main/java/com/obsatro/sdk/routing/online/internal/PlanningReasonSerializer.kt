package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer

/**
 * Reads and writes [ReplacementReason] by the serial names of its entries, as given by
 * [PlanningReasonSerializerProvider].
 */
internal object PlanningReasonSerializer : KSerializer<ReplacementReason> by PlanningReasonSerializerProvider()
