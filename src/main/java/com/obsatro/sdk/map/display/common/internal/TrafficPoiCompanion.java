/*
 * Returns the generated serializer singleton for TrafficIncidentPoiJsonModel, typed as a
 * KSerializer of TrafficIncidentPoiModel.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.traffic.infrastructure.model.TrafficIncidentPoiJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TrafficPoiCompanion {
    public final KSerializer<TrafficIncidentPoiModel> serializer() {
        return TrafficIncidentPoiJsonModel$$serializer.INSTANCE;
    }
}
