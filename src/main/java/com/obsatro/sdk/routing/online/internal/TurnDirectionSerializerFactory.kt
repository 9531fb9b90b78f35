@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [TurnDirection2], which writes each value by its name.
 */
internal object TurnDirectionSerializerFactory : () -> KSerializer<TurnDirection2> {

    override fun invoke(): KSerializer<TurnDirection2> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.TurnDirection2",
            TurnDirection2.values(),
        )
}
