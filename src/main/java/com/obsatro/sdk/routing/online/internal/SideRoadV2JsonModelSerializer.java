package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class SideRoadV2JsonModelSerializer {

    public final KSerializer<SideRoadV2JsonModel> serializer() {
        // Returns the SideRoadV2JsonModel serializer rather than building one per call.
        return SideRoadV2JsonModel.Companion.serializer();
    }
}
