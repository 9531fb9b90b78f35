package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.RoadShieldReferenceJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class RoadShieldReferenceJsonModelSerializer {

    public final KSerializer<RoadShieldJsonModel> serializer() {
        // Returns the RoadShieldReferenceJsonModel$$serializer INSTANCE rather than building a new
        // one per call.
        return RoadShieldReferenceJsonModel$$serializer.INSTANCE;
    }
}
