/*
 * Returns CircleGeometryJsonModel's KSerializer through that model's Companion, so it shares the
 * serializer defined there.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.online.internal.CircleGeometryJsonModel;

import kotlinx.serialization.KSerializer;

public final class CircleGeometryGeometryCompanion {
    public final KSerializer<CircleGeometryJsonModel> serializer() {
        return CircleGeometryJsonModel.Companion.serializer();
    }
}
