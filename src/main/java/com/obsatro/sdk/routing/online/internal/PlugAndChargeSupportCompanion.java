package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.PlugAndChargeSupportJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class PlugAndChargeSupportCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<PlugAndChargeSupportJsonModel> serializer() {
        return PlugAndChargeSupportJsonModel$$serializer.INSTANCE;
    }
}
