package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.CauseJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class CauseJsonModelSerializer {

    public final KSerializer<CauseJsonModel> serializer() {
        // Returns the CauseJsonModel$$serializer INSTANCE rather than building one per call.
        return CauseJsonModel$$serializer.INSTANCE;
    }
}
