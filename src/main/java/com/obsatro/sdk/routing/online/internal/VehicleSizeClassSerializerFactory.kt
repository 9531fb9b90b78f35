@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [VehicleSizeClass], which writes each value by its name.
 */
internal object VehicleSizeClassSerializerFactory : () -> KSerializer<VehicleSizeClass> {

    override fun invoke(): KSerializer<VehicleSizeClass> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.VehicleSizeClass",
            VehicleSizeClass.values(),
        )
}
