package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.RoadV2JsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class RoadV2JsonModelCompanion {

    public final KSerializer<RoadV2JsonModel> serializer() {
        // Returns the RoadV2JsonModel$$serializer INSTANCE rather than building one per call.
        return RoadV2JsonModel$$serializer.INSTANCE;
    }
}
