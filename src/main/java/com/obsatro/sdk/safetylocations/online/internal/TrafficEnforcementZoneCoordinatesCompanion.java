/*
 * Returns the KSerializer for TrafficEnforcementZoneCoordinatesJsonModel, which is the single
 * INSTANCE held by its $$serializer class, so callers never build their own.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.zone.TrafficEnforcementZoneCoordinatesJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TrafficEnforcementZoneCoordinatesCompanion {
    public final KSerializer<TrafficEnforcementZoneCoordinatesJsonModel> serializer() {
        return TrafficEnforcementZoneCoordinatesJsonModel$$serializer.INSTANCE;
    }
}
