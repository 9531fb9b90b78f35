@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [ChargingCurrentType], which writes each value by its name.
 */
internal object ChargingCurrentTypeSerializerFactory : () -> KSerializer<ChargingCurrentType> {

    override fun invoke(): KSerializer<ChargingCurrentType> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.ChargingCurrentType",
            ChargingCurrentType.values(),
        )
}
