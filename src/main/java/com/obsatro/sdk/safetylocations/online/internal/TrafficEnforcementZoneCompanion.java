/*
 * Hands out the kotlinx KSerializer for TrafficEnforcementZoneJsonModel as its $$serializer
 * INSTANCE, so repeated calls share one serializer.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.zone.TrafficEnforcementZoneJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TrafficEnforcementZoneCompanion {
    public final KSerializer<TrafficEnforcementZoneJsonModel> serializer() {
        return TrafficEnforcementZoneJsonModel$$serializer.INSTANCE;
    }
}
