package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.ImportantRoadStretchRoadNumberJsonModel;

import kotlinx.serialization.KSerializer;

public final class ImportantRoadStretchRoadNumberJsonModelSerializer {

    public final KSerializer<ImportantRoadStretchRoadNumberJsonModel> serializer() {
        // Returns the ImportantRoadStretchRoadNumberJsonModel serializer, so callers
        // share one object instead of building new ones.
        return ImportantRoadStretchRoadNumberJsonModel.Companion.serializer();
    }
}
