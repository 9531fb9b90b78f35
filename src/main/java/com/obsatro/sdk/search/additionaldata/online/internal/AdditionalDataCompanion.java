/*
 * Returns the serializer of GeometryJsonModel by delegating to that model's own Companion instead
 * of holding one.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import kotlinx.serialization.KSerializer;

public final class AdditionalDataCompanion {
    public final KSerializer<GeometryJsonModel> serializer() {
        return GeometryJsonModel.Companion.serializer();
    }
}
