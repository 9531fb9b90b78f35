/*
 * Read accessors shared by the VehicleMotion message and its builder. It has an optional event
 * envelope, tested with hasEnvelope, and a repeated list of delta-encoded time series, which can
 * be read as a whole list, by count, or by index from 0 to count minus one.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries;
import com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeriesOrBuilder;

import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface VehicleMotionOrBuilder extends MessageOrBuilder {

    boolean hasEnvelope();
    EventEnvelope getEnvelope();
    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    List<DeltaEncodedTimeSeries> getSpeedMeasurementsList();
    DeltaEncodedTimeSeries getSpeedMeasurements(int index);
    int getSpeedMeasurementsCount();
    List<? extends DeltaEncodedTimeSeriesOrBuilder>
    getSpeedMeasurementsOrBuilderList();
    DeltaEncodedTimeSeriesOrBuilder getSpeedMeasurementsOrBuilder(
            int index);
}
