/*
 * Returns the KSerializer for PoiJsonModel2 by delegating to PoiJsonModel2's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class PoiJsonModelCompanion {
    public final KSerializer<PoiJsonModel2> serializer() {
        return PoiJsonModel2.Companion.serializer();
    }
}
