package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.ImportantRoadStretchStreetNameJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ImportantRoadStretchStreetNameJsonModelSerializer {

    public final KSerializer<ImportantRoadStretchStreetNameJsonModel> serializer() {
        // Returns the ImportantRoadStretchStreetNameJsonModel$$serializer INSTANCE, so callers
        // share one object instead of building new ones.
        return ImportantRoadStretchStreetNameJsonModel$$serializer.INSTANCE;
    }
}
