package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ev.ChargingCurrentTypeJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingCurrentTypeJsonModelSerializer {

    public final KSerializer<ChargingCurrentTypeJsonModel> serializer() {
        // Returns the ChargingCurrentTypeJsonModel$$serializer INSTANCE, so callers share one
        // object rather than building new ones.
        return ChargingCurrentTypeJsonModel$$serializer.INSTANCE;
    }
}
