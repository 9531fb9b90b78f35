/*
 * Gives the KSerializer for TrafficEnforcementZoneTypeJsonModel by returning its $$serializer
 * INSTANCE, so every caller shares the same serializer object.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.zone.TrafficEnforcementZoneTypeJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TrafficEnforcementZoneTypeCompanion {
    public final KSerializer<TrafficEnforcementZoneTypeJsonModel> serializer() {
        return TrafficEnforcementZoneTypeJsonModel$$serializer.INSTANCE;
    }
}
