/*
 * Reads the VehicleSizeClass serializer from the enum's lazy holder and casts it to KSerializer.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class VehicleSizeClassSerializer {

    public final KSerializer<VehicleSizeClass> serializer() {
        return (KSerializer)VehicleSizeClass.serializerDelegate.getValue();
    }
}
