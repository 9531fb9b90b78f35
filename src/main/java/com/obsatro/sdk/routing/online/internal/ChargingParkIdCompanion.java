package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.ChargingParkId$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingParkIdCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<ChargingParkId> serializer() {
        return ChargingParkId$$serializer.INSTANCE;
    }
}
