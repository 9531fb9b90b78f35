/*
 * Reads the TurnDirection2 serializer from the enum's lazy holder and casts it to KSerializer.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class TurnDirectionSerializer {

    public final KSerializer<TurnDirection2> serializer() {
        return (KSerializer)TurnDirection2.serializerDelegate.getValue();
    }
}
