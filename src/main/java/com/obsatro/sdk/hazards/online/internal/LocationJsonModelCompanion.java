/*
 * Supplies a serializer typed for HazardLocationJsonModel by returning the singleton generated for
 * LocationJsonModel in the location response model package.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.LocationJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class LocationJsonModelCompanion {
    /**
     * Serializer for HazardLocationJsonModel class.
     *
     * @return KSerializer For HazardLocationJsonModel.
     */
    public final KSerializer<HazardLocationJsonModel> serializer() {
        return LocationJsonModel$$serializer.INSTANCE;
    }
}
