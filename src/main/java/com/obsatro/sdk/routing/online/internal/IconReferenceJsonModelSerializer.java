package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class IconReferenceJsonModelSerializer {

    public final KSerializer<IconReferenceJsonModel> serializer() {
        // Returns the IconReferenceJsonModel serializer rather than building a new one
        // per call.
        return IconReferenceJsonModel.Companion.serializer();
    }
}
