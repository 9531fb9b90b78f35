package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.calculation.ChargingConnectorJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingConnectorJsonModelSerializer {

    public final KSerializer<ChargingConnectorJsonModel> serializer() {
        // Returns the ChargingConnectorJsonModel$$serializer INSTANCE rather than building a new
        // one per call.
        return ChargingConnectorJsonModel$$serializer.INSTANCE;
    }
}
