package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class RoadV2JsonModelCompanion {

    public final KSerializer<RoadV2JsonModel> serializer() {
        // Returns the RoadV2JsonModel serializer rather than building one per call.
        return RoadV2JsonModel.Companion.serializer();
    }
}
