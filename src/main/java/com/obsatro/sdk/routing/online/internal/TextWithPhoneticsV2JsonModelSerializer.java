package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class TextWithPhoneticsV2JsonModelSerializer {

    public final KSerializer<TextWithPhoneticsV2JsonModel> serializer() {
        // Returns the TextWithPhoneticsV2JsonModel serializer rather than building a new
        // one per call.
        return TextWithPhoneticsV2JsonModel.Companion.serializer();
    }
}
