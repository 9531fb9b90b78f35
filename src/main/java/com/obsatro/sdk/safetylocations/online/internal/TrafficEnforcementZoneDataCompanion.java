/*
 * Returns the KSerializer for TrafficEnforcementZoneDataJsonModel, which is the shared INSTANCE of
 * its $$serializer class, so no new serializer is created per call.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.zone.TrafficEnforcementZoneDataJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TrafficEnforcementZoneDataCompanion {
    public final KSerializer<TrafficEnforcementZoneDataJsonModel> serializer() {
        return TrafficEnforcementZoneDataJsonModel$$serializer.INSTANCE;
    }
}
