@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [RoadType2], which writes each value by its name.
 */
internal object RoadTypeSerializerFactory : () -> KSerializer<RoadType2> {

    override fun invoke(): KSerializer<RoadType2> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.RoadType2",
            RoadType2.values(),
        )
}
