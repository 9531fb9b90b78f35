package com.obsatro.sdk.map.display.common.internal;

import kotlinx.serialization.KSerializer;

public final class CopyrightsModelCompanion {
    public final KSerializer<MapServiceCopyrightsJsonModel> serializer() {
        return MapServiceCopyrightsJsonModel.Companion.serializer();
    }
}
