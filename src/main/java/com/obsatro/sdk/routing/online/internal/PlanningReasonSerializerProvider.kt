/*
 * Builds the enum serializer for ReplacementReason so that JSON uses the listed serial names. The
 * file-level suppression and opt-in allow the call to kotlinx.serialization's internal
 * createAnnotatedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Creates the serializer of [ReplacementReason] with the serial names of its entries.
 */
internal object PlanningReasonSerializerProvider : () -> KSerializer<ReplacementReason> {

    /**
     * The three names pair by position with ReplacementReason.values(), for example the second
     * entry maps to "Better_Proposal", so the enum order must match.
     */
    override fun invoke(): KSerializer<ReplacementReason> =
        createAnnotatedEnumSerializer(
            "com.obsatro.sdk.routing.online.infrastructure.response.model.description.PlanningReasonJsonModel",
            ReplacementReason.values(),
            arrayOf<String?>("Blockage", "Better_Proposal", "Out_Of_Range"),
            arrayOf<Array<Annotation>?>(null, null, null),
            null,
        )
}
