package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.TecJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TecJsonModelSerializer {

    public final KSerializer<TecJsonModel> serializer() {
        // Returns the TecJsonModel$$serializer INSTANCE rather than building one per call.
        return TecJsonModel$$serializer.INSTANCE;
    }
}
