package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class CauseJsonModelSerializer {

    public final KSerializer<CauseJsonModel> serializer() {
        // Returns the CauseJsonModel serializer rather than building one per call.
        return CauseJsonModel.Companion.serializer();
    }
}
