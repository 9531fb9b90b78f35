package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class TecJsonModelSerializer {

    public final KSerializer<TecJsonModel> serializer() {
        // Returns the TecJsonModel serializer rather than building one per call.
        return TecJsonModel.Companion.serializer();
    }
}
