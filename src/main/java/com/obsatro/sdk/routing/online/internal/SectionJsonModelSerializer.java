package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.SectionJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SectionJsonModelSerializer {

    /**
     * Returns the SectionJsonModel$$serializer INSTANCE rather than building one per call.
     */
    public final KSerializer<SectionJsonModel> serializer() {
        return SectionJsonModel$$serializer.INSTANCE;
    }
}
