package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.copyright.infrastructure.MapServiceCopyrightsJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class CopyrightsModelCompanion {
    public final KSerializer<MapServiceCopyrightsModel> serializer() {
        return MapServiceCopyrightsJsonModel$$serializer.INSTANCE;
    }
}
