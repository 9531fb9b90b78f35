/*
 * Builds the enum serializer for StopOrigin so that JSON uses the listed serial names. The
 * file-level suppression and opt-in let it call kotlinx.serialization's internal
 * createAnnotatedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Creates the serializer of [StopOrigin] with the serial names of its entries.
 */
internal object ChargingStopTypeSerializerProvider : () -> KSerializer<StopOrigin> {

    /**
     * Names are paired with StopOrigin.values() by position, so the first entry reads and writes
     * as "Auto_Generated"; reordering the enum shifts the mapping.
     */
    override fun invoke(): KSerializer<StopOrigin> =
        createAnnotatedEnumSerializer(
            "com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingStopTypeJsonModel",
            StopOrigin.values(),
            arrayOf<String?>("Auto_Generated", "User_Defined"),
            arrayOf<Array<Annotation>?>(null, null),
            null,
        )
}
