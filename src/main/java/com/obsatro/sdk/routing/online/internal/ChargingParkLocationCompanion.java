package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingParkLocationJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingParkLocationCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<ChargingParkLocationJsonModel> serializer() {
        return ChargingParkLocationJsonModel$$serializer.INSTANCE;
    }
}
