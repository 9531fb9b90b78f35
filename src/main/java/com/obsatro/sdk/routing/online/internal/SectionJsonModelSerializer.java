package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class SectionJsonModelSerializer {

    /**
     * Returns the SectionJsonModel serializer rather than building one per call.
     */
    public final KSerializer<SectionJsonModel> serializer() {
        return SectionJsonModel.Companion.serializer();
    }
}
