package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingDestinationSerializer {

    public final KSerializer<ChargingDestination> serializer() {
        // Returns the ChargingDestination serializer rather than building one per call.
        return ChargingDestination.Companion.serializer();
    }
}
