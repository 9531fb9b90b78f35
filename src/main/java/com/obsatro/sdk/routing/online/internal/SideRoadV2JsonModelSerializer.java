package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.SideRoadV2JsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SideRoadV2JsonModelSerializer {

    public final KSerializer<SideRoadJsonModel> serializer() {
        // Returns the SideRoadV2JsonModel$$serializer INSTANCE rather than building one per call.
        return SideRoadV2JsonModel$$serializer.INSTANCE;
    }
}
