package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ProgressJsonModelSerializer {

    /**
     * Returns the ProgressJsonModel serializer rather than building one per call.
     */
    public final KSerializer<ProgressJsonModel> serializer() {
        return ProgressJsonModel.Companion.serializer();
    }
}
