package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.ChargingPreferencesJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingPreferencesCompanion {
    public final KSerializer<ChargingPreferencesJsonModel> serializer() {
        return ChargingPreferencesJsonModel$$serializer.INSTANCE;
    }
}
