package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.RoadShieldReferenceJsonModel;

import kotlinx.serialization.KSerializer;

public final class RoadShieldReferenceJsonModelSerializer {

    public final KSerializer<RoadShieldReferenceJsonModel> serializer() {
        // Returns the RoadShieldReferenceJsonModel serializer rather than building a new
        // one per call.
        return RoadShieldReferenceJsonModel.Companion.serializer();
    }
}
