/*
 * Reads the DirectionSide serializer from the enum's lazy holder and casts it to KSerializer.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class DirectionSideSerializer {

    public final KSerializer<DirectionSide> serializer() {
        return (KSerializer)DirectionSide.serializerDelegate.getValue();
    }
}
