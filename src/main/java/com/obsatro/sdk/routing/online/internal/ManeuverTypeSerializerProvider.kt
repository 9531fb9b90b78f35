@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [ManeuverType], which writes each value by its name.
 */
internal object ManeuverTypeSerializerProvider : () -> KSerializer<ManeuverType> {

    override fun invoke(): KSerializer<ManeuverType> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.ManeuverType",
            ManeuverType.values(),
        )
}
