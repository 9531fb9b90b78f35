/*
 * Supplies a serializer typed for PlaceholderToken by returning the singleton generated for
 * LocationDescriptionJsonModel in the location response model package.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.LocationDescriptionJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class LocationDescriptionJsonModelCompanion {
    /**
     * Serializer for PlaceholderToken class.
     *
     * @return KSerializer For Location Description.
     */
    public final KSerializer<PlaceholderToken> serializer() {
        return LocationDescriptionJsonModel$$serializer.INSTANCE;
    }
}
