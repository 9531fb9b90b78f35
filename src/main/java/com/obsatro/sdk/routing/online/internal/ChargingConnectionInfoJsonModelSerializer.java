package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingConnectionInfoJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingConnectionInfoJsonModelSerializer {

    public final KSerializer<ChargingConnectionInfoJsonModel> serializer() {
        // Returns the ChargingConnectionInfoJsonModel$$serializer INSTANCE, so callers share one
        // object rather than building new ones.
        return ChargingConnectionInfoJsonModel$$serializer.INSTANCE;
    }
}
