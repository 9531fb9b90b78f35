package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.SummaryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SummaryJsonModelSerializer {

    public final KSerializer<SummaryJsonModel> serializer() {
        // Returns the SummaryJsonModel$$serializer INSTANCE rather than building one per call.
        return SummaryJsonModel$$serializer.INSTANCE;
    }
}
