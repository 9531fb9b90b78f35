package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingConnectionInfoJsonModelSerializer {

    public final KSerializer<ChargingConnectionInfoJsonModel> serializer() {
        // Returns the ChargingConnectionInfoJsonModel serializer, so callers share one
        // object rather than building new ones.
        return ChargingConnectionInfoJsonModel.Companion.serializer();
    }
}
