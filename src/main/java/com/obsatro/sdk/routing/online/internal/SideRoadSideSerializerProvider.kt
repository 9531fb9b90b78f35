// createSimpleEnumSerializer is published but internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Implements a no-argument function type, so the object can be invoked directly to obtain a
 * serializer for DirectionSide.
 */
internal object SideRoadSideSerializerProvider : () -> KSerializer<DirectionSide> {

    /**
     * Every call builds a new enum serializer whose serial name is the given string, with
     * DirectionSide.values() supplying the entries.
     */
    override fun invoke(): KSerializer<DirectionSide> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.SideRoadV2JsonModel.SideRoadSide",
            DirectionSide.values(),
        )
}
