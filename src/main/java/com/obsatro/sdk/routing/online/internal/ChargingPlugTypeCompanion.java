package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingPlugTypeJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingPlugTypeCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<ChargingPlugTypeJsonModel> serializer() {
        return ChargingPlugTypeJsonModel$$serializer.INSTANCE;
    }
}
