package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.SignpostV2JsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SignpostV2JsonModelSerializer {

    public final KSerializer<SignpostJsonModel> serializer() {
        // Returns the SignpostV2JsonModel$$serializer INSTANCE rather than building one per call.
        return SignpostV2JsonModel$$serializer.INSTANCE;
    }
}
