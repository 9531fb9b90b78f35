/*
 * Reads the ChargingCurrentType serializer from the enum's lazy holder and casts it to
 * KSerializer.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingCurrentTypeSerializer {

    public final KSerializer<ChargingCurrentType> serializer() {
        return (KSerializer)ChargingCurrentType.serializerDelegate.getValue();
    }
}
