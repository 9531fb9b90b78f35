@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [DirectionSide], which writes each value by its name.
 */
internal object DirectionSideSerializerFactory : () -> KSerializer<DirectionSide> {

    override fun invoke(): KSerializer<DirectionSide> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.DirectionSide",
            DirectionSide.values(),
        )
}
