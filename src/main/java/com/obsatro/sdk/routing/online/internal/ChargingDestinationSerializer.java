package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.ChargingDestination$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingDestinationSerializer {

    public final KSerializer<ChargingDestination> serializer() {
        // Returns the ChargingDestination$$serializer INSTANCE rather than building one per call.
        return ChargingDestination$$serializer.INSTANCE;
    }
}
