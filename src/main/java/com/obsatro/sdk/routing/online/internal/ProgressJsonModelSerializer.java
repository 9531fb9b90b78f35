package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.ProgressJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ProgressJsonModelSerializer {

    /**
     * Returns the ProgressJsonModel$$serializer INSTANCE rather than building one per call.
     */
    public final KSerializer<ProgressJsonModel> serializer() {
        return ProgressJsonModel$$serializer.INSTANCE;
    }
}
