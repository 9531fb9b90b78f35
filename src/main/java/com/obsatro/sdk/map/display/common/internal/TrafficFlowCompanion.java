/*
 * Returns the generated serializer singleton for TrafficIncidentFlowJsonModel, typed as a
 * KSerializer of TrafficIncidentFlowModel.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.traffic.infrastructure.model.TrafficIncidentFlowJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class TrafficFlowCompanion {
    public final KSerializer<TrafficIncidentFlowModel> serializer() {
        return TrafficIncidentFlowJsonModel$$serializer.INSTANCE;
    }
}
