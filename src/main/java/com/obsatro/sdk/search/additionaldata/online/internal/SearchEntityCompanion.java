/*
 * Returns the serializer of GeometryReferenceJsonModel by delegating to that model's Companion.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import kotlinx.serialization.KSerializer;

public final class SearchEntityCompanion {
    public final KSerializer<GeometryReferenceJsonModel> serializer() {
        return GeometryReferenceJsonModel.Companion.serializer();
    }
}
