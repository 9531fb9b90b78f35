/*
 * Gives access to the kotlinx.serialization serializer for GeoCoordinateSequenceJsonModel through
 * a companion object rather than the generated serializer class.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.internal.GeoCoordinateSequenceJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class GeoCoordinateSequenceJsonModelCompanion {
    /**
     * Serializer for GeoCoordinateSequenceJsonModel class.
     *
     * @return KSerializer For GeoCoordinateSequenceJsonModel.
     */
    public final KSerializer<GeoCoordinateSequenceJsonModel> serializer() {
        // Returns the shared singleton, so no serializer is built per call.
        return GeoCoordinateSequenceJsonModel$$serializer.INSTANCE;
    }
}
