/*
 * Read-only accessors that both the DriverBehaviourProfile message and its builder implement, so
 * callers can inspect either one. Each single field is a message type with a has method, which
 * tells an unset value from one set to zero. The per-FRC speed deviations are a repeated list.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface DriverBehaviourProfileOrBuilder extends MessageOrBuilder {
    boolean hasEnvelope();

    EventEnvelope getEnvelope();

    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    boolean hasDriverId();

    Int64Value getDriverId();

    Int64ValueOrBuilder getDriverIdOrBuilder();

    boolean hasAverageConsumptionDeviation();

    Int64Value getAverageConsumptionDeviation();

    Int64ValueOrBuilder getAverageConsumptionDeviationOrBuilder();

    boolean hasAverageSpeedDeviation();

    Int64Value getAverageSpeedDeviation();

    Int64ValueOrBuilder getAverageSpeedDeviationOrBuilder();

    List<Int64Value> getAverageSpeedDeviationPerFrcList();

    /**
     * Valid indexes run from 0 to getAverageSpeedDeviationPerFrcCount() minus 1.
     */
    Int64Value getAverageSpeedDeviationPerFrc(int i);

    int getAverageSpeedDeviationPerFrcCount();

    List<? extends Int64ValueOrBuilder> getAverageSpeedDeviationPerFrcOrBuilderList();

    Int64ValueOrBuilder getAverageSpeedDeviationPerFrcOrBuilder(int i);
}
