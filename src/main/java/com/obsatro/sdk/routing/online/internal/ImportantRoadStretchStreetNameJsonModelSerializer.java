package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ImportantRoadStretchStreetNameJsonModelSerializer {

    public final KSerializer<ImportantRoadStretchStreetNameJsonModel> serializer() {
        // Returns the ImportantRoadStretchStreetNameJsonModel serializer, so callers
        // share one object instead of building new ones.
        return ImportantRoadStretchStreetNameJsonModel.Companion.serializer();
    }
}
