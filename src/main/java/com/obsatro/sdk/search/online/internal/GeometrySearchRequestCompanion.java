/*
 * Returns the KSerializer for GeometrySearchRequest by delegating to that request class's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class GeometrySearchRequestCompanion {
    public final KSerializer<GeometrySearchRequest> serializer() {
        return GeometrySearchRequest.Companion.serializer();
    }
}
