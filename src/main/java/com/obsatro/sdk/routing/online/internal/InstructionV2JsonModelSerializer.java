package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.InstructionV2JsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class InstructionV2JsonModelSerializer {

    public final KSerializer<InstructionJsonModel> serializer() {
        // Returns the InstructionV2JsonModel$$serializer INSTANCE rather than building a new one
        // per call.
        return InstructionV2JsonModel$$serializer.INSTANCE;
    }
}
