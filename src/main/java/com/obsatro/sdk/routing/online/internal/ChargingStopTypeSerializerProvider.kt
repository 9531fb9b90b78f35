@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Creates the serializer of [ChargingStopTypeJsonModel] with the serial names of its entries.
 */
internal val ChargingStopTypeSerializerProvider: () -> KSerializer<ChargingStopTypeJsonModel> = {
    createAnnotatedEnumSerializer(
        "com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingStopTypeJsonModel",
        ChargingStopTypeJsonModel.values(),
        arrayOf<String?>("Auto_Generated", "User_Defined"),
        arrayOf<Array<Annotation>?>(null, null),
        null,
    )
}
