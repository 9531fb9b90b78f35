package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvChargingPointJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class EvChargingPointJsonModelCompanion {
    /**
     * Returns the shared EvChargingPointJsonModel serializer, typed as a ChargingPointModel
     * serializer.
     */
    public final KSerializer<ChargingPointModel> serializer() {
        return EvChargingPointJsonModel$$serializer.INSTANCE;
    }
}
