package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingParkPaymentOptionJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingParkPaymentOptionCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<ChargingParkPaymentOptionJsonModel> serializer() {
        return ChargingParkPaymentOptionJsonModel$$serializer.INSTANCE;
    }
}
