@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Creates the serializer of [TollPaymentMethod], which writes each value by its name.
 */
internal object TollPaymentMethodSerializerFactory : () -> KSerializer<TollPaymentMethod> {

    override fun invoke(): KSerializer<TollPaymentMethod> =
        createSimpleEnumSerializer(
            "com.obsatro.sdk.routing.online.internal.TollPaymentMethod",
            TollPaymentMethod.values(),
        )
}
