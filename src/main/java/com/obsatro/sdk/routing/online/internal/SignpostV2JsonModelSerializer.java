package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class SignpostV2JsonModelSerializer {

    public final KSerializer<SignpostV2JsonModel> serializer() {
        // Returns the SignpostV2JsonModel serializer rather than building one per call.
        return SignpostV2JsonModel.Companion.serializer();
    }
}
