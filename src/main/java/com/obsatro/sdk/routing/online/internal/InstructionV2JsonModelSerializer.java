package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class InstructionV2JsonModelSerializer {

    public final KSerializer<InstructionV2JsonModel> serializer() {
        // Returns the InstructionV2JsonModel serializer rather than building a new one
        // per call.
        return InstructionV2JsonModel.Companion.serializer();
    }
}
