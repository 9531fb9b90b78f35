package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.ChargingParks$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingParksCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<ChargingParks> serializer() {
        return ChargingParks$$serializer.INSTANCE;
    }
}
