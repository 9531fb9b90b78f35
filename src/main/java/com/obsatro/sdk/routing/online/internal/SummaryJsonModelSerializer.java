package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class SummaryJsonModelSerializer {

    public final KSerializer<SummaryJsonModel> serializer() {
        // Returns the SummaryJsonModel serializer rather than building one per call.
        return SummaryJsonModel.Companion.serializer();
    }
}
