/*
 * Supplies the RoadType2 serializer by reading the enum's lazy holder and casting it.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class RoadTypeSerializer {

    public final KSerializer<RoadType2> serializer() {
        return (KSerializer)RoadType2.serializerDelegate.getValue();
    }
}
