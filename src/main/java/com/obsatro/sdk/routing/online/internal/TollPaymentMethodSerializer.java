/*
 * Reads the TollPaymentMethod serializer from the enum's lazy holder and casts it to KSerializer.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class TollPaymentMethodSerializer {

    public final KSerializer<TollPaymentMethod> serializer() {
        return (KSerializer)TollPaymentMethod.serializerDelegate.getValue();
    }
}
