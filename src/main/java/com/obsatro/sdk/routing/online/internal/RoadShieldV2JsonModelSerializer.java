package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.RoadV2JsonModel$RoadShieldV2JsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class RoadShieldV2JsonModelSerializer {

    public final KSerializer<RoadShieldV2JsonModel> serializer() {
        // Uses the serializer nested under RoadV2JsonModel, not a top-level one, for
        // RoadShieldV2JsonModel.
        return RoadV2JsonModel$RoadShieldV2JsonModel$$serializer.INSTANCE;
    }
}
