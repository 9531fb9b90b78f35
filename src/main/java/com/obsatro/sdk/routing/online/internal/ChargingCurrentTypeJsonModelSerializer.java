package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingCurrentTypeJsonModelSerializer {

    public final KSerializer<ChargingCurrentTypeJsonModel> serializer() {
        // Returns the ChargingCurrentTypeJsonModel serializer, so callers share one
        // object rather than building new ones.
        return ChargingCurrentTypeJsonModel.Companion.serializer();
    }
}
