package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.TextWithPhoneticsV2JsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TextWithPhoneticsV2JsonModelSerializer {

    public final KSerializer<TextWithPhoneticsV2JsonModel> serializer() {
        // Returns the TextWithPhoneticsV2JsonModel$$serializer INSTANCE rather than building a new
        // one per call.
        return TextWithPhoneticsV2JsonModel$$serializer.INSTANCE;
    }
}
