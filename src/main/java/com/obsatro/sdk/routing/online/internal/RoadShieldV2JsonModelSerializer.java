package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class RoadShieldV2JsonModelSerializer {

    public final KSerializer<RoadShieldV2JsonModel> serializer() {
        // Returns the RoadShieldV2JsonModel serializer rather than building one per call.
        return RoadShieldV2JsonModel.Companion.serializer();
    }
}
