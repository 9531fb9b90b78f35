/*
 * Supplies the KSerializer for CircleGeometryJsonModel, obtained from that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class CircleGeometryGeometryJsonModelCompanion {
    public final KSerializer<CircleGeometryJsonModel> serializer() {
        return CircleGeometryJsonModel.Companion.serializer();
    }
}
